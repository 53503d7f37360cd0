package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance; the stored name "2fa_authentication_enabled" starts with a digit,
 * unlike the class name.
 */
data object TwoFaAuthEnabled : BooleanPreference("2fa_authentication_enabled", false), PreferenceKey, KeyedPreference
