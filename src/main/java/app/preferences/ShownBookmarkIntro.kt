package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.AppPreferenceKey

/**
 * Single shared instance; its stored name "shown_bookmark_alert" does not match the class
 * name.
 */
data object ShownBookmarkIntro : BooleanPreference("shown_bookmark_alert", false), PreferenceKey, AppPreferenceKey
