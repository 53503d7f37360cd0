/*
 * Declares a per-account boolean flag that starts as false until it is written.
 */
package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

data object D7SessionFired : BooleanPreference("adjust_d7_session_fired", false), PreferenceKey, KeyedPreference
