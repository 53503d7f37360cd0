package app.preferences

import app.preferences4.StringPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance; unlike the other string keys here, the default is "all" rather than
 * null.
 */
data object LastAlertsFilter : StringPreference("last_alerts_filter", "all"), PreferenceKey, KeyedPreference
