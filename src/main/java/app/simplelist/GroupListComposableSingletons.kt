package app.simplelist

import androidx.compose.runtime.Composable

/** Shared empty composable content used by the group list screen. */
object GroupListComposableSingletons {
    /**
     * Renders nothing. Because it sits in an object, every caller shares one instance.
     */
    public val lambda: @Composable () -> Unit = {

    }
}
