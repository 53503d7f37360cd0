package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance; the stored name is "allow_others_message_me" and the default is
 * true.
 */
data object AllowMessageMe : BooleanPreference("allow_others_message_me", true), PreferenceKey, KeyedPreference
