/*
 * Keeps one SystemBarsStateHolder across recompositions and creates a fresh one with an empty
 * request list whenever either default changes.
 */
package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberUseDarkSystemBarsState(
    defaultUseDarkStatusBar: Boolean,
    defaultUseDarkNavigationBar: Boolean,
): SystemBarsStateHolder {
    return remember(
        defaultUseDarkStatusBar,
        defaultUseDarkNavigationBar,
    ) {
        SystemBarsStateHolder(defaultUseDarkStatusBar, defaultUseDarkNavigationBar)
    }
}
