/*
 * Declares a long value kept in the account's store, with zero as its default.
 */
package app.preferences

import app.preferences4.LongPreference
import app.prefs2.KeyedPreference

data object LiveCarouselHideUntil : LongPreference("live_carousel_hide_until", 0L), PreferenceKey, KeyedPreference
