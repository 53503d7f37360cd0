package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance with name "chats_onboarded", default false and no dependencies.
 */
data object ChatsOnboarded : BooleanPreference("chats_onboarded", false), PreferenceKey, KeyedPreference
