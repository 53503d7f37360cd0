package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance with name "show_replies" and default true, with no dependencies.
 */
data object ShowReplies : BooleanPreference("show_replies", true), PreferenceKey, KeyedPreference
