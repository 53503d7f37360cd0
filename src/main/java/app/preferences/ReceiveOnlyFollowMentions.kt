package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance with name "receive_only_follow_mentions", default false and an empty
 * dependency array.
 */
data object ReceiveOnlyFollowMentions : BooleanPreference("receive_only_follow_mentions", false), PreferenceKey, KeyedPreference
