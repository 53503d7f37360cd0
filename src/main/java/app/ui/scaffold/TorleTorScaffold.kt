package app.ui.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.TopAppBar
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.AppTheme

/**
 * The app's screen frame: a top bar, a bottom bar, a snackbar host and a floating action button
 * around the content, on the theme's background. [content] is laid out in a column between the
 * bars (the padding they take is applied here, so [content] gets none left to apply).
 *
 * A screen may pass its own [topBar], or only a [title] (with a [navigationIcon] or
 * [topBarNavigationIcon]) to get the plain themed top bar. [isLoading] and [isRefreshing] show a
 * thin progress bar under the top bar; [isOverlayVisible] covers the content with a spinner.
 */
@Composable
fun TorleTorScaffold(
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    topBarNavigationIcon: (@Composable () -> Unit)? = null,
    topBar: @Composable () -> Unit = {
        if (title != null) {
            TopAppBar(
                title = title,
                navigationIcon = navigationIcon ?: topBarNavigationIcon,
                backgroundColor = AppTheme.colors.background,
                contentColor = AppTheme.colors.onBackground,
            )
        }
    },
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    backgroundColor: Color = AppTheme.colors.background,
    isLoading: Boolean = false,
    isRefreshing: Boolean = false,
    isOverlayVisible: Boolean = false,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            androidx.compose.foundation.layout.Column {
                topBar()
                if (isLoading || isRefreshing) {
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.primary,
                    )
                }
            }
        },
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = backgroundColor,
        contentColor = AppTheme.colors.onBackground,
    ) { padding ->
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().padding(padding)) {
                content(PaddingValues())
            }
            if (isOverlayVisible) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = AppTheme.colors.primary)
                }
            }
        }
    }
}
