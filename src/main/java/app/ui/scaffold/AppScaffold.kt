package app.ui.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import infobar.InfoBarHost

/**
 * A [TorleTorScaffold] for screens that pass either their own [topBar] or a [title] with a
 * [navigationIcon] and [actions]. [isLoading] / [loading] show the progress bar under the top bar.
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    topBar: @Composable () -> Unit = {
        if (title != null) {
            TopAppBar(
                title = title,
                navigationIcon = navigationIcon,
                actions = actions,
                backgroundColor = AppTheme.colors.background,
                contentColor = AppTheme.colors.onBackground,
            )
        }
    },
    bottomBar: @Composable () -> Unit = {},
    // The app's info bar: the messages the screen's view model posts (errors, confirmations).
    snackbarHost: @Composable () -> Unit = { InfoBarHost() },
    isLoading: Boolean = false,
    loading: Boolean = false,
    content: @Composable (PaddingValues) -> Unit,
) {
    TorleTorScaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        isLoading = isLoading || loading,
        content = content,
    )
}
