/*
 * Builds the suggested-groups screen from a view model's state flow: Route gets the view model
 * from Hilt and hands it to Screen, which draws a scaffold with a top app bar and a
 * pull-to-refresh list. Every branch reads the single suggestedGroupsLoadingState, so LOADING,
 * FAILED and REFRESHING each decide which placeholders, error view or refresh indicator appear.
 * User actions go back to the view model (load, join, leave, cache) or to the navigation handler,
 * and ProvideLoading scopes the loading flag to a subtree through a composition local.
 */
package app.groups.suggested

import androidx.compose.runtime.CompositionLocalProvider
import com.torletor.app.features.discover.LocalMockLoading
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.lazy.StandardGenericError
import locals.LocalNavHandler
import app.navigation.routes.GroupsGraph
import app.R
import screens.BaseScreen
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

    @Composable
    fun Route(viewModel: SuggestedGroupsViewModel = hiltViewModel()) {
        // Screen takes the view model as a plain parameter, so it can also be driven by a view
        // model that was not created through Hilt.
        Screen(viewModel)
    }

    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun Screen(viewModel: SuggestedGroupsViewModel) {
        // Each slot reads uiState.value inside its own lambda, so a state change recomposes only
        // the slots that read it.
        val uiState = viewModel.uiState.collectAsState()
        // Every navigate call on this screen goes through this handler, including the forward
        // moves to profile, manage and pending-request routes.
        val onNavigateBack = LocalNavHandler.current
        // The scroll state is remembered here, above the loading, error and content branches, so
        // it survives switching between them.
        val listState = rememberLazyListState()

        // The bottom bar is an empty slot.
        TorleTorScaffold(
            topBar = {
                ProvideLoading(
                    uiState.value.suggestedGroupsLoadingState == LoadingState.LOADING ||
                        uiState.value.suggestedGroupsLoadingState == LoadingState.FAILED
                ) {
                    // The loading flag here is true for both LOADING and FAILED, so the app bar
                    // keeps its placeholders after a failure, while the list area below uses
                    // LOADING alone.
                    TruthTopAppBar(
                        titleSlot = {
                            val title = uiState.value.title.ifEmpty {
                                // An empty title from the state falls back to this resource, so a
                                // blank string in the state never shows as a blank bar.
                                stringResource(StringResources.suggestedGroupsTitle)
                            }
                            TopBarTitle(text = title)
                        },
                        navigationIconSlot = {},
                        hasDivider = false,
                        centerTitle = uiState.value.centerTitle,
                    )
                }
            },
            bottomBar = {
                // No bottom bar for suggested groups screen
            },
            content = { paddingValues ->
                BoxWithRefresh(
                    refreshing = uiState.value.suggestedGroupsLoadingState == LoadingState.REFRESHING,
                    onRefresh = { viewModel.loadSuggestedGroups(isRefreshing = true) },
                    content = {
                        ProvideLoading(uiState.value.suggestedGroupsLoadingState == LoadingState.LOADING) {
                            // The empty flag is fixed to false, so only FAILED selects the error
                            // branch. Retry from the error view reloads without the refresh flag,
                            // while pull-to-refresh and onRefreshMore both pass isRefreshing =
                            // true. Group click and manage call cacheGroup before navigating, and
                            // cancelling a request passes the display name trimmed.
                            layoutErrorEmptyOrContent(
                                failed = uiState.value.suggestedGroupsLoadingState == LoadingState.FAILED,
                                empty = false,
                                errorContent = {
                                    StandardGenericError(
                                        onRetry = { viewModel.loadSuggestedGroups() },
                                        modifier = Modifier.padding(horizontal = 24.dp)
                                    )
                                },
                                spacerContent = {},
                                sectionContent = {},
                                content = {
                                    SuggestedGroupsList(
                                        groups = uiState.value.suggestedGroups,
                                        groupRelationships = uiState.value.groupRelationships,
                                        contentPadding = paddingValues,
                                        listState = listState,
                                        refreshMoreText = stringResource(StringResources.suggestedGroupsListTitle),
                                        onGroupClick = { group ->
                                            viewModel.cacheGroup(group)
                                            onNavigateBack.navigate(
                                                GroupsGraph.GroupProfile.GroupProfileRoute(group.groupId),
                                                null
                                            )
                                        },
                                        onJoinGroup = { viewModel.joinGroup(it.groupId) },
                                        onLeaveGroup = { viewModel.leaveGroup(it.groupId) },
                                        onCancelMembershipRequest = { group ->
                                            onNavigateBack.navigate(
                                                GroupsGraph.GroupRequestPending.GroupRequestPendingRoute(
                                                    group.groupId,
                                                    group.displayName.trim()
                                                ),
                                                null
                                            )
                                        },
                                        onManageGroup = { group ->
                                            viewModel.cacheGroup(group)
                                            onNavigateBack.navigate(
                                                GroupsGraph.GroupManage.GroupManageRoute(group.groupId),
                                                null
                                            )
                                        },
                                        onLoadMoreGroups = { viewModel.loadMoreGroups() },
                                        onRefreshMore = { viewModel.loadSuggestedGroups(isRefreshing = true) },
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

/** Shows [content] as loading (its placeholders) while [loading] holds. */
@Composable
private fun ProvideLoading(loading: Boolean, content: @Composable () -> Unit) {
    // The flag is provided only to content, and a nested ProvideLoading overrides an outer one for
    // its own subtree.
    CompositionLocalProvider(LocalMockLoading provides loading, content = content)
}

/** The texts of the suggested-groups screen. */
private object StringResources {
    /**
     * These getters return resource ids, not strings; stringResource turns them into text inside
     * composition.
     */
    val suggestedGroupsTitle: Int get() = R.string.group_suggested_title
    /**
     * This text is passed to the list as refreshMoreText and pairs with onRefreshMore.
     */
    val suggestedGroupsListTitle: Int get() = R.string.suggested_groups_list_end
}
