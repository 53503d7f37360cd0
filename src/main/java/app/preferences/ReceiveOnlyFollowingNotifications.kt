package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance with name "receive_only_following_notifications", default false and an empty
 * dependency array.
 */
data object ReceiveOnlyFollowingNotifications : BooleanPreference("receive_only_following_notifications", false), PreferenceKey, KeyedPreference
