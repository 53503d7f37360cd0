package render

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/** What a settings row reads from the rows around it. */
object PreferenceLocalKeys {

    /** Whether the rows below are enabled (a subsection takes it from the row that holds it). */
    val LocalEnabled = compositionLocalOf { true }

    @Composable
    fun ProvideEnabled(enabled: Boolean, content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalEnabled provides enabled, content = content)
    }
}
