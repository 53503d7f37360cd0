package preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.preferences4.EnumPreference
import locals.LocalPreferencesManager

/** The stored value of the enum setting [key] as Compose state; it follows every later change. */
@Composable
fun <E : Enum<E>> collectEnumAsState(key: EnumPreference<E>): State<E> =
    LocalPreferencesManager.current.getFlow(key).collectAsState()
