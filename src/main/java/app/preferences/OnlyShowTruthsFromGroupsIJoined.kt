package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance with name "only_show_truths_from_groups_i_joined", default false and
 * no dependencies.
 */
data object OnlyShowTruthsFromGroupsIJoined : BooleanPreference("only_show_truths_from_groups_i_joined", false), PreferenceKey, KeyedPreference
