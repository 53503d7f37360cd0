package app.preferences

/**
 * Holds the PreferencesManager and adds no behaviour of its own.
 */
class PreferencesHolder(val preferencesManager: PreferencesManager) {
    /**
     * Remembers the account a password reset was asked for, so the reset screen the emailed link
     * opens can sign in to it afterwards.
     */
    fun updatePasswordResetUsername(username: String?) =
        preferencesManager.setValue(PreferenceKey.PasswordResetUsername, username)
}
