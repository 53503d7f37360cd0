package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance; the stored name is "mute_videos", which differs from the class name.
 */
data object ShouldMuteVideo : BooleanPreference("mute_videos", false), PreferenceKey, KeyedPreference
