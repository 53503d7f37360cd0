/*
 * Declares a per-account long counter that reads as zero until a value is stored.
 */
package app.preferences

import app.preferences4.LongPreference
import app.prefs2.KeyedPreference

data object LiveCarouselDismissCount : LongPreference("live_carousel_dismiss_count", 0L), PreferenceKey, KeyedPreference
