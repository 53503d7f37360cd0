package app.preferences

import app.preferences4.LongPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance; the default is -1 rather than 0, so an unset value differs from
 * zero.
 */
data object ShownTruthPlusIntro : LongPreference("shown_truth_plus_intro", -1L), PreferenceKey, KeyedPreference
