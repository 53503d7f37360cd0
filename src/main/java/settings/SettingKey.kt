package settings

import com.torletor.app.data.preferences.TruthPrefKey

/** The app's settings by the names the media grid reads them. */
object SettingKey {
    /** Whether sensitive media shows without asking (the media setting "load sensitive media"). */
    val DisplaySensitiveMedia get() = TruthPrefKey.LoadSensitiveMedia
}
