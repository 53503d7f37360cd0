package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Single shared instance with name "upload_over_metered_network"; unlike most flags here, the
 * default is true.
 */
data object UploadOverMeteredNetwork : BooleanPreference("upload_over_metered_network", true), PreferenceKey, KeyedPreference
