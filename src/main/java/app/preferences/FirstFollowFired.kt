/*
 * Declares a per-account true-or-false setting that is false until it is stored.
 */
package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

data object FirstFollowFired : BooleanPreference("adjust_first_follow_fired", false), PreferenceKey, KeyedPreference
