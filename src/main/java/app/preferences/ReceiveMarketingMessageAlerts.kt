package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance with name "receive_marketing_message_alerts"; unlike most flags here,
 * the default is true.
 */
data object ReceiveMarketingMessageAlerts : BooleanPreference("receive_marketing_message_alerts", true), PreferenceKey, KeyedPreference
