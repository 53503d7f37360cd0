package locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf

/** Whether the content below is in its first load (ContentStateLayout shows its loading content then). */
object LoadingLocal {
    private val local = compositionLocalOf { false }

    fun provide(loading: Boolean): ProvidedValue<Boolean> = local provides loading

    infix fun provides(loading: Boolean): ProvidedValue<Boolean> = provide(loading)

    val current: Boolean
        @Composable get() = local.current
}
