package app.preferences

import app.preferences4.StringPreference
import app.prefs2.AppPreferenceKey

/**
 * Single shared instance; the default is null, so readers must handle missing session data.
 */
data object CreateAccountSessionData : StringPreference("create_account_session_data", null), PreferenceKey, AppPreferenceKey
