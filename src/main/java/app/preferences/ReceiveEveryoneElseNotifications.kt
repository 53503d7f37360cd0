package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance with name "receive_everyone_else_notifications", default true and an empty
 * dependency array.
 */
data object ReceiveEveryoneElseNotifications : BooleanPreference("receive_everyone_else_notifications", true), PreferenceKey, KeyedPreference
