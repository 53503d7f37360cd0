package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.scaffold.TorleTorScaffold

/**
 * The app's screen scaffold with a [topBar], a [bottomBar] and the [content], which gets the
 * padding the bars take.
 */
@Composable
fun TruthScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    // Messages show in the app's info bar, so a screen's own snackbar host is not placed.
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    TorleTorScaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        content = content,
    )
}
