package app.preferences

import app.preferences4.StringPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance; the default is null, so readers must handle a missing value.
 */
data object RecentMessagesSearches : StringPreference("recent_messages_searches", null), PreferenceKey, KeyedPreference
