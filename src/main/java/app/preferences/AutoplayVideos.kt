package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance with name "autoplay_videos" and default true, with no dependencies.
 */
data object AutoplayVideos : BooleanPreference("autoplay_videos", true), PreferenceKey, KeyedPreference
