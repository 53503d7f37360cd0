package app.preferences

import javax.inject.Inject

/**
 * Holds the PreferencesManager and adds no behaviour of its own.
 */
class PreferencesHolder @Inject constructor(val preferencesManager: PreferencesManager) {
    /** The preferences themselves, read and written by key. */
    val preferences: PreferencesManager get() = preferencesManager

    /**
     * Remembers the account a password reset was asked for, so the reset screen the emailed link
     * opens can sign in to it afterwards.
     */
    fun updatePasswordResetUsername(username: String?) =
        preferencesManager.setValue(PreferenceKey.PasswordResetUsername, username)
}
