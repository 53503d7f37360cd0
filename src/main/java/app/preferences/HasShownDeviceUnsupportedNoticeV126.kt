/*
 * Declares an app-wide boolean flag, shared by every account, whose default is false.
 */
package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.AppPreferenceKey

data object HasShownDeviceUnsupportedNoticeV126 : BooleanPreference("has_shown_device_unsupported_v126", false), PreferenceKey, AppPreferenceKey
