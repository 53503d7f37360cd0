/*
 * Renders the list of groups with pending requests from the view model's state, inside a scaffold
 * with pull-to-refresh. The single loading state drives several things at once: the scaffold's
 * loading flag, the refresh indicator, the error branch and a trailing spinner. Each row takes its
 * relationship from a map keyed by group id, and tapping a row opens that group's profile.
 * Reaching the bottom of the list asks the view model for the next groups, and a scroll-to-top
 * flag in the state returns the list to its first item.
 */
package app.groups.pendingrequests

import app.compose.locals.LocalNetworkSaver
import scrollbar.verticalScrollbar as applyListState
import paging.OnBottomReached
import app.compose.ui.addPaddingValues
import app.groups.components.GroupCardLayout
import app.lazy.StandardGenericError
import app.navigation.ActionKeys
import app.navigation.routes.GroupsGraph
import screens.BaseScreen
import app.ui.scaffold.TorleTorScaffold
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torletor.app.features.discover.layoutErrorEmptyOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.common.components.basic.BoxWithRefresh

object PendingRequestsScreen : BaseScreen() {

    @Composable
    fun Route() {
        // Screen is called with no arguments, so its view model comes from hiltViewModel().
        Screen()
    }

    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
        viewModel: PendingRequestsViewModel = hiltViewModel(),
    ) {
        // The screen recomposes each time the view model emits a new PendingRequestsUiState.
        val state by viewModel.uiState.collectAsState()
        val navHandler = ActionKeys.navHandler.current
        // The scrollbar, LazyColumn, scroll-to-top effect and OnBottomReached all share this one
        // remembered state, so they agree on the list position.
        val listState = rememberLazyListState()

        TorleTorScaffold(
            topBarNavigationIcon = PendingRequestsScreenComposables.topBarNavigationIconLambda,
            title = PendingRequestsScreenComposables.placeholderLambda,
            isLoading = state.pendingGroupsLoadingState == LoadingState.LOADING,
        ) { paddingValues ->
            BoxWithRefresh(
                refreshing = state.pendingGroupsLoadingState == LoadingState.REFRESHING,
                onRefresh = remember(viewModel) {
                    {
                        // Pull-to-refresh passes true, while the retry button below calls
                        // loadPendingGroups with its default argument.
                        viewModel.loadPendingGroups(true)
                    }
                },
                contentPadding = paddingValues,
            ) {
                CompositionLocalProvider(
                    LocalNetworkSaver provides (state.pendingGroupsLoadingState == LoadingState.LOADING),
                ) {
                    // Only the FAILED state is passed as the error condition, and the first lambda
                    // builds the retry view shown in that case.
                    layoutErrorEmptyOrContent(
                        state.pendingGroupsLoadingState == LoadingState.FAILED,
                        false,
                        {
                            StandardGenericError(modifier = Modifier.padding(horizontal = 24.dp), onRetry = remember(
                                viewModel
                            ) {
                                { viewModel.loadPendingGroups() }
                            })
                        },
                        PendingRequestsScreenComposables.emptyBodyLambda,
                        PendingRequestsScreenComposables.bodyTextLambda,
                        {
                            // Copying the flag into a local makes it the effect key, so the effect
                            // restarts each time the flag changes value.
                            val pendingGroupsScrollToTop = state.pendingGroupsScrollToTop
                            // Scroll back to the top when the state asks for it
                            LaunchedEffect(pendingGroupsScrollToTop) {
                                // The flag is read again inside the effect, so a false value skips
                                // the scroll, as does a scroll the user already has in progress.
                                if (state.pendingGroupsScrollToTop && !listState.isScrollInProgress) {
                                    // If the list is already at index 0 with offset 0, the scroll
                                    // call is skipped.
                                    if (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0) {
                                        listState.scrollToItem(0)
                                    }
                                }
                                // clearError runs every time the effect runs, whether or not a
                                // scroll took place.
                                viewModel.clearError()
                            }
                            LazyColumn(
                                modifier = Modifier
                                    .applyListState(listState)
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth(),
                                contentPadding = paddingValues.addPaddingValues(
                                    PaddingValues(vertical = 16.dp)
                                ),
                                state = listState,
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                            ) {
                                val pendingGroups = state.pendingGroups
                                // No key is passed, so rows are identified by their position in
                                // pendingGroups.
                                items(pendingGroups) { group ->
                                    val groupRelationship: GroupRelationship? =
                                        state.groupRelationships[group.groupId]
                                    // The click lambda is rebuilt only when navHandler or this
                                    // row's group changes.
                                    val onClick = remember(navHandler, group) {
                                        {
                                            navHandler.navigate(
                                                GroupsGraph.GroupProfile.GroupProfileRoute(
                                                    groupId = group.groupId
                                                ),
                                                null,
                                            )
                                        }
                                    }

                                    GroupCardLayout(
                                        group = group,
                                        groupRelationship = groupRelationship,
                                        onClick = onClick,
                                        onCancelRequestClick = {},
                                    )
                                }
                                // A single trailing spinner after all groups while they load.
                                if (state.pendingGroupsLoadingState == LoadingState.LOADING) {
                                    // The spinner is added after every group row, so it is always
                                    // the last item.
                                    item(content = PendingRequestsScreenComposables.bottomItemLambda)
                                }
                            }
                            // This watches the same listState as the LazyColumn and calls
                            // loadNextPendingGroups when it fires.
                            OnBottomReached(listState, 3) {
                                viewModel.loadNextPendingGroups()
                            }
                        }
                    )
                }
            }
        }
    }
}
