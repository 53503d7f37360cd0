package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance with name "unauth_visible", default false and an empty
 * dependency array.
 */
data object UnauthVisible : BooleanPreference("unauth_visible", false), PreferenceKey, KeyedPreference
