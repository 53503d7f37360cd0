package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance with name "last_alerts_filter_follow_mentions", default false and an
 * empty dependency array.
 */
data object LastAlertsFilterFollowMentions : BooleanPreference("last_alerts_filter_follow_mentions", false), PreferenceKey, KeyedPreference
