package app.preferences

import app.preferences4.StringPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance; the default is null, so readers must handle a missing value.
 */
data object CachedFeeds : StringPreference("cached_feeds", null), PreferenceKey, KeyedPreference
