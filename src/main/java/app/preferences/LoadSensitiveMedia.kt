package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance with name "load_sensitive_media", default false and an empty
 * dependency array.
 */
data object LoadSensitiveMedia : BooleanPreference("load_sensitive_media", false), PreferenceKey, KeyedPreference
