package app.preferences

import app.preferences4.StringPreference
import app.prefs2.AppPreferenceKey

/**
 * Single shared instance; the default is null, so readers must handle a missing username.
 */
data object PasswordResetUsername : StringPreference("password_reset_username", null), PreferenceKey, AppPreferenceKey
