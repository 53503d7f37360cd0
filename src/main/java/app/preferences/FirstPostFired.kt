/*
 * Declares a boolean flag in the account's own store, false until it is set.
 */
package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

data object FirstPostFired : BooleanPreference("adjust_first_post_fired", false), PreferenceKey, KeyedPreference
