package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance; the stored name is "autoplay_animated_gifs" and the default is true.
 */
data object AutoplayGifs : BooleanPreference("autoplay_animated_gifs", true), PreferenceKey, KeyedPreference
