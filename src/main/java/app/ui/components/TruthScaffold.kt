package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.scaffold.TorleTorScaffold
import infobar.InfoBarHost

/**
 * The app's screen scaffold with a [topBar] (or a [title] bar), a [bottomBar] and the [content], which gets the
 * padding the bars take. The info bar messages the screen's view model posts (errors of its
 * requests, confirmations) show above the bottom bar.
 */
@Composable
fun TruthScaffold(
    modifier: Modifier = Modifier,
    topBar: (@Composable () -> Unit)? = null,
    // Without a topBar, a title (and navigationIcon) gets the scaffold's plain top bar.
    title: (@Composable () -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    bottomBar: @Composable () -> Unit = {},
    // Messages show in the app's info bar, so a screen's own snackbar host is not placed.
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    if (topBar != null) {
        TorleTorScaffold(
            modifier = modifier,
            topBar = topBar,
            bottomBar = bottomBar,
            snackbarHost = { InfoBarHost() },
            content = content,
        )
    } else {
        TorleTorScaffold(
            modifier = modifier,
            title = title,
            navigationIcon = navigationIcon,
            bottomBar = bottomBar,
            snackbarHost = { InfoBarHost() },
            content = content,
        )
    }
}
