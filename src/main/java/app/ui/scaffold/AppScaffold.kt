package app.ui.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import banner.LocalBannerShown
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
    // Null: the app's info bar, the messages the screen's view model posts (errors, confirmations),
    // unless the screen shows them in its own Banner.
    snackbarHost: (@Composable () -> Unit)? = null,
    isLoading: Boolean = false,
    loading: Boolean = false,
    content: @Composable (PaddingValues) -> Unit,
) {
    val bannerShown = remember { mutableStateOf(false) }
    CompositionLocalProvider(LocalBannerShown provides bannerShown) {
        TorleTorScaffold(
            modifier = modifier,
            topBar = topBar,
            bottomBar = bottomBar,
            snackbarHost = snackbarHost ?: { InfoBarHost(hidden = bannerShown.value) },
            isLoading = isLoading || loading,
            content = content,
        )
    }
}
