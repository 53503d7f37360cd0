package preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.preferences4.EnumPreference
import locals.LocalPreferencesManager

/**
 * The current value of the enum preference [key] from [LocalPreferencesManager], as State: writing
 * the preference anywhere recomposes the reader with the new value.
 */
@Composable
fun <E : Enum<E>> collectEnumAsState(key: EnumPreference<E>): State<E> {
    val preferencesManager = LocalPreferencesManager.current
    val flow = remember(preferencesManager, key) { preferencesManager.getFlow(key) }
    return flow.collectAsState()
}

/** [collectEnumAsState] of this preference. */
@Composable
@JvmName("collectEnumPreferenceAsState")
fun <E : Enum<E>> EnumPreference<E>.collectEnumAsState(): State<E> = collectEnumAsState(key = this)
