package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance with name "verified_account_notifications", default false and an
 * empty dependency array.
 */
data object NotificationsReceiveOnlyVerified : BooleanPreference("verified_account_notifications", false), PreferenceKey, KeyedPreference
