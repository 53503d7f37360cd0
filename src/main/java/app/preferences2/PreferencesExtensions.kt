/*
 * Composable helpers that read preferences from the PreferencesManager in CompositionLocalDefaults
 * and expose them as Compose State. For a single preference, the manager's flow is obtained once
 * and collected through ErrorMapper. Another helper combines the app and user preference stores
 * with a caller-supplied builder into a Preferences value.
 */
package app.preferences2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import app.compose.ErrorMapper
import app.compose.lambdas.DispatchLambda
import app.lazy.CompositionLocalDefaults
import com.torletor.app.data.preferences.TruthPrefKey.LoadSensitiveMedia
import app.preferences.PreferencesManager
import app.preferences4.EnumPreference
import app.preferences4.Preference
import app.prefs.IncrementCounterJob
import app.prefs.Preferences
import app.prefs.PreferencesBuilder
import app.prefs.PreferencesPair
import app.preview.LocalPreviewFlag

@Composable
fun <E : Enum<E>> EnumPreference<E>.collectAsState(): State<E> {
    val preferencesManager = CompositionLocalDefaults.localPreferencesManager.current
    return collectEnumState(
        preferencesManager,
        this
    )
}

@Composable
private fun <E : Enum<E>> collectEnumState(
    preferencesManager: PreferencesManager,
    preference: EnumPreference<E>
): State<E> {
    // Because remember has no keys, the same flow is kept across recompositions and is not fetched
    // again if the manager or preference argument changes.
    val flow = remember { preferencesManager.getFlow(preference) }
    return ErrorMapper.collectAsState(flow)
}

@Composable
fun <T> Preference<T>.collectAsState(): State<T> {
    val preferencesManager = CompositionLocalDefaults.localPreferencesManager.current
    return collectState(
        preferencesManager,
        this
    )
}

@Composable
private fun <T> collectState(
    preferencesManager: PreferencesManager,
    preference: Preference<T>
): State<T> {
    val stateFlow = remember { preferencesManager.getStateFlow(preference) }
    return ErrorMapper.collectAsState(stateFlow)
}

@Composable
fun rememberLoadSensitiveMedia(): Boolean {
    // Never load sensitive media while previewing.
    val isInPreviewMode = LocalPreviewFlag.current
    if (isInPreviewMode) return false
    // Outside preview, the result is the current value of the collected LoadSensitiveMedia state.
    return LoadSensitiveMedia.instance.collectAsState().value
}

@Composable
fun rememberPreferencesWithPreferencesManager(
    vararg keys: Any? = arrayOf(),
    builder: PreferencesBuilder.() -> Unit
): Preferences {
    val preferencesManager = CompositionLocalDefaults.localPreferencesManager.current
    val appPreferences = preferencesManager.appPreferences
    val userPreferences = preferencesManager.userPreferences.collectAsState().value

    // This counter is given to IncrementCounterJob and is also a key of the remember below, so
    // each change of its value rebuilds the PreferencesPair.
    val updateTrigger1 = remember { mutableIntStateOf(0) }
    val updateTrigger = remember { IncrementCounterJob(updateTrigger1, null) }
    ErrorMapper.launchEffect(updateTrigger)

    // Rebuilt whenever a key, the update counter or one of the preference stores changes.
    val transientManager = remember(*keys, updateTrigger1.intValue, appPreferences, userPreferences) {
        PreferencesPair(
            appPreferences,
            userPreferences,
            builder
        )
    }

    // Keyed on transientManager, so a new DispatchLambda and a new effect come with every rebuilt
    // pair.
    val stateOf = remember(transientManager) { DispatchLambda(transientManager, 15) }
    DisposableEffect(transientManager, stateOf)

    // Returns the value currently held in the state of the latest pair.
    return transientManager.state.value
}
