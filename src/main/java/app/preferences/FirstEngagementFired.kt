/*
 * Declares a boolean flag held per account, whose default value is false.
 */
package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

data object FirstEngagementFired : BooleanPreference("adjust_first_engagement_fired", false), PreferenceKey, KeyedPreference
