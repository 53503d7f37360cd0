package app.groups.suggested

import android.support.v4.media.session.d
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.extension.isRefreshing
import app.lazy.StandardGenericError
import app.navigation.locals.ActionKeys
import app.navigation.routes.GroupsGraph
import app.resources.StringResources
import app.ui.base.BaseScreen
import app.ui.scaffold.TorleTorScaffold
import com.torletor.app.features.discover.layoutErrorEmptyOrContent
import com.torletor.app.features.groups.suggested.SuggestedGroupsList
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

/**
 * Screen listing suggested groups.
 */
object SuggestedGroupsScreen : BaseScreen() {

    /**
     * Navigation entry point; Hilt supplies the view model by default.
     */
    @Composable
    fun Route(viewModel: SuggestedGroupsViewModel = hiltViewModel()) {
        Screen(viewModel)
    }

    /**
     * Takes the view model directly, so it can be driven without Hilt.
     */
    @Composable
    fun Screen(viewModel: SuggestedGroupsViewModel) {
        // Every read below goes through uiState.value, so each new State emitted by the view model
        // recomposes the parts that use it.
        val uiState = viewModel.uiState.collectAsState()
        // Despite its name, this handler is used for every forward navigation in the list
        // callbacks.
        val onNavigateBack = ActionKeys.navHandler.current
        // Remembered at screen level, so scroll position persists while the list leaves and
        // re-enters composition as the loading state changes.
        val listState = rememberLazyListState()

        TorleTorScaffold(
            topBar = {
                d(
                    uiState.value.suggestedGroupsLoadingState == LoadingState.LOADING ||
                        uiState.value.suggestedGroupsLoadingState == LoadingState.FAILED
                ) {
                    // An empty navigationIcon leaves the bar with no back button.
                    TruthTopAppBar(
                        title = {
                            val title = uiState.value.title.ifEmpty {
                                // An empty state title falls back to the default resource string,
                                // so the bar is never blank.
                                stringResource(StringResources.suggestedGroupsTitle)
                            }
                            TopBarTitle(title = title)
                        },
                        navigationIcon = {},
                        showDivider = false,
                        centerTitle = uiState.value.centerTitle,
                    )
                }
            },
            bottomBar = {
                // No bottom bar for suggested groups screen
            },
            content = { paddingValues ->
                BoxWithRefresh(
                    refreshing = uiState.value.suggestedGroupsLoadingState.isRefreshing(),
                    onRefresh = { viewModel.loadSuggestedGroups(isRefresh = true) },
                    content = {
                        d(uiState.value.suggestedGroupsLoadingState == LoadingState.LOADING) {
                            // emptyCondition is always false, so an empty group list still reaches
                            // SuggestedGroupsList rather than emptyContent. The error retry
                            // reloads without isRefresh, while pull-to-refresh and the list retry
                            // pass true. onGroupLeft runs before navigating to the manage screen.
                            layoutErrorEmptyOrContent(
                                errorCondition = uiState.value.suggestedGroupsLoadingState == LoadingState.FAILED,
                                emptyCondition = false,
                                errorContent = {
                                    StandardGenericError(
                                        onRetry = { viewModel.loadSuggestedGroups() },
                                        modifier = Modifier.padding(horizontal = 24.dp)
                                    )
                                },
                                emptyContent = {},
                                content = {
                                    SuggestedGroupsList(
                                        groups = uiState.value.suggestedGroups,
                                        groupRelationships = uiState.value.groupRelationships,
                                        paddingValues = paddingValues,
                                        listState = listState,
                                        title = stringResource(StringResources.suggestedGroupsListTitle),
                                        onQuickJoinAction = { group ->
                                            onNavigateBack.navigate(
                                                GroupsGraph.GroupProfile.GroupProfileRoute(group.groupId),
                                                null
                                            )
                                        },
                                        onRequestToJoinAction = { viewModel.joinGroup(it) },
                                        onCancelRequest = { viewModel.leaveGroup(it) },
                                        onGroupItemAction = { group ->
                                            onNavigateBack.navigate(
                                                GroupsGraph.GroupRequestPending.GroupRequestPendingRoute(
                                                    group.groupId,
                                                    group.displayName.trim()
                                                ),
                                                null
                                            )
                                        },
                                        onLeaveGroupAction = { group ->
                                            viewModel.onGroupLeft(group)
                                            onNavigateBack.navigate(
                                                GroupsGraph.GroupManage.GroupManageRoute(group.groupId),
                                                null
                                            )
                                        },
                                        onLoadMore = { viewModel.loadMoreGroups() },
                                        onRetry = { viewModel.loadSuggestedGroups(isRefresh = true) },
                                    )
                                },
                            )
                        }
                    }
                )
            }
        )
    }
}
