/*
 * Declares a per-account text setting whose default is the string "trending".
 */
package app.preferences

import app.preferences4.StringPreference
import app.prefs2.KeyedPreference

data object LastPredictionsCategory : StringPreference("last_predictions_category", "trending"), PreferenceKey, KeyedPreference
