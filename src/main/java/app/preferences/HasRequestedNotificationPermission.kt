package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.AppPreferenceKey

/**
 * Single shared instance with name "has_requested_notification_permission", default false and
 * an empty dependency array.
 */
data object HasRequestedNotificationPermission : BooleanPreference("has_requested_notification_permission", false), PreferenceKey, AppPreferenceKey
