package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.AppPreferenceKey

/**
 * Single shared instance; the stored name "should_onboard" differs in spelling from the class
 * name.
 */
data object ShouldOnBoard : BooleanPreference("should_onboard", false), PreferenceKey, AppPreferenceKey
