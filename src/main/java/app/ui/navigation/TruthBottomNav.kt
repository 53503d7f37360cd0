package app.ui.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The bottom bar of a screen opened over the tabs: [content] above the system navigation bar, or
 * only the space the navigation bar takes when there is none.
 */
@Composable
fun TruthBottomNav(content: (@Composable () -> Unit)?) {
    Box(Modifier.fillMaxWidth().navigationBarsPadding()) {
        content?.invoke()
    }
}
