package app.profile.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import locals.LocalNavHandler

/**
 * The frame of a profile: a top bar (back, [title], [actions]), under it the header picture
 * ([headerBackground]), the account's [header] and the [tabRow], then the tab [content], which a
 * pull refreshes ([onRefresh]). [isLoading] shows a thin bar under the top bar. [content] gets its
 * padding (the frame's bars are outside it) and how far the header is collapsed (0 = open).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileScaffold(
    title: @Composable () -> Unit,
    headerBackground: @Composable () -> Unit,
    header: @Composable () -> Unit,
    tabRow: @Composable () -> Unit,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable (PaddingValues, Float) -> Unit,
    navigationIcon: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    val navHandler = LocalNavHandler.current
    val refreshState = rememberPullRefreshState(isRefreshing, onRefresh)
    Scaffold(
        modifier = Modifier.testTag("profile_screen"),
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = {
                    IconButton(onClick = { navHandler.navigateUp() }) {
                        Icon(Icons.Filled.ArrowBack, stringResource(R.string.profile_back))
                    }
                    navigationIcon()
                },
                actions = actions,
                backgroundColor = MaterialTheme.colors.background,
            )
        },
        floatingActionButton = floatingActionButton,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).pullRefresh(refreshState)) {
            if (isLoading || isRefreshing) LinearProgressIndicator(Modifier.fillMaxWidth())
            Box(Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxSize()) {
                    headerBackground()
                    header()
                    tabRow()
                    Box(Modifier.weight(1f)) { content(PaddingValues(0.dp), 0f) }
                }
                PullRefreshIndicator(isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}
