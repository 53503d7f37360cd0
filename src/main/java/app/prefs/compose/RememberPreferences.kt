package app.prefs.compose

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.prefs.PreferencesPair
import locals.LocalPreferencesManager

/**
 * The settings tree [builder] makes over the PreferencesManager's two stores (app-wide and the
 * signed-in account's). It is built again when a key, the account or a stored value changes, so
 * every row shows what is stored.
 */
@Composable
fun rememberPreferencesWithPreferencesManager(
    vararg keys: Any?,
    builder: PreferencesPair.() -> Unit,
): PreferencesPair {
    val preferencesManager = LocalPreferencesManager.current
    val appPreferences = preferencesManager.appPreferences
    val userPreferences by preferencesManager.userPreferences.collectAsState()
    var changes by remember { mutableIntStateOf(0) }
    DisposableEffect(appPreferences, userPreferences) {
        // The stores keep listeners weakly; this effect holds it until it is disposed.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> changes++ }
        appPreferences.registerOnSharedPreferenceChangeListener(listener)
        userPreferences.registerOnSharedPreferenceChangeListener(listener)
        onDispose {
            appPreferences.unregisterOnSharedPreferenceChangeListener(listener)
            userPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
    return remember(*keys, changes, appPreferences, userPreferences) {
        PreferencesPair(appPreferences, userPreferences).apply(builder)
    }
}
