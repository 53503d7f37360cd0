package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance with name "show_retruths" and default true, with no dependencies.
 */
data object ShowReTruths : BooleanPreference("show_retruths", true), PreferenceKey, KeyedPreference
