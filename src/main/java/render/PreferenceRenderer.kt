package render

import androidx.compose.runtime.Composable
import app.prefs.AppPreferencesHolder
import app.prefs.ConfigurablePreferences
import app.prefs.PreferenceSwitch
import app.prefs.PreferencesPair

/**
 * Draws a settings tree: the root, its sections and, through [renderPreference], each item of a
 * section by its kind (a nested section, a row that opens something, a switch).
 */
abstract class PreferenceRenderer {

    @Composable
    abstract fun renderRoot(preferencesRoot: PreferencesPair)

    @Composable
    abstract fun renderSection(section: AppPreferencesHolder)

    @Composable
    abstract fun renderSwitch(switch: PreferenceSwitch)

    @Composable
    abstract fun renderText(text: ConfigurablePreferences)

    @Composable
    fun renderPreference(item: Any?) {
        when (item) {
            is AppPreferencesHolder -> renderSection(item)
            is ConfigurablePreferences -> renderText(item)
            is PreferenceSwitch -> renderSwitch(item)
        }
    }
}
