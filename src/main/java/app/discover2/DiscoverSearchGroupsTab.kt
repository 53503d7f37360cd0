/*
 * Renders the groups tab of a discover search from a single ui state, wrapped in a pull-to-refresh
 * box. The loading state and the group list are handed to layoutErrorEmptyOrContent together with
 * error, empty and loading views, plus a content view built by the private list composable. That
 * list shows one GroupRow per group, paired with the relationship looked up by group id, and hands
 * onLoadMore to OnBottomReached. All user actions go straight up through the callbacks.
 * Pull-to-refresh calls onReload with true, while the error view's retry calls it with false.
 */
package app.discover2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import paging.OnBottomReached
import app.discover.DiscoverSearchGroupsTabUiState as GroupsTabUiState
import app.lazy.StandardGenericError
import app.lazy.addAllForNowItem
import androidx.compose.ui.res.stringResource
import app.strings.StringResources
import com.torletor.app.features.discover.LocalMockLoading as provider
import app.ui.basic.LoadingView as loadingViewImpl
import app.ui.basic.primaryEmptyState
import modifiers.scrollbar as applyListState
import com.torletor.app.features.discover.UiStateOrContent as layoutErrorEmptyOrContent
import com.torletor.app.features.groups.components.GroupRow
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.DividerThickness

/**
 * Stateless entry point: every value comes from uiState and every event leaves through a callback.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun DiscoverSearchGroupsTab(
    uiState: GroupsTabUiState,
    listState: LazyListState,
    paddingValues: PaddingValues,
    onReload: (resetState: Boolean) -> Unit,
    onLoadMore: () -> Unit,
    onScrolledToTop: () -> Unit,
    onGroupClick: (String) -> Unit,
    onJoinGroup: (String) -> Unit,
    onLeaveGroup: (String) -> Unit,
    onCancelMembershipRequest: (TruthGroup) -> Unit,
    onManageGroup: (TruthGroup) -> Unit,
) {
    // The refresh indicator reflects only REFRESHING, so a LOADING state does not show it.
    BoxWithRefresh(
        refreshing = uiState.loadingState == LoadingState.REFRESHING,
        onRefresh = { onReload(true) },
        contentPadding = paddingValues,
    ) {
        val isLoading = uiState.loadingState == LoadingState.LOADING

        // isLoading is exposed to everything composed inside through provider, so descendants can
        // read it without a parameter.
        CompositionLocalProvider(provider provides isLoading) {
            // isError is true only for FAILED and isEmpty only for an empty groups list; the four
            // views are passed in and layoutErrorEmptyOrContent decides which one appears.
            layoutErrorEmptyOrContent(
                isError = uiState.loadingState == LoadingState.FAILED,
                isEmpty = uiState.groups.isEmpty(),
                errorState = {
                    StandardGenericError(
                        modifier = Modifier
                            .padding(paddingValues)
                            .padding(horizontal = 24.dp),
                        onRetry = { onReload(false) },
                    )
                },
                emptyState = {
                    val title = stringResource(StringResources.W6)
                    val subTitle = stringResource(StringResources.S6)
                    primaryEmptyState(
                        modifier = Modifier.padding(paddingValues),
                        title = title,
                        message = subTitle,
                    )
                },
                loadingState = {
                    val itemModifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(paddingValues)
                        .padding(horizontal = 24.dp)
                    loadingViewImpl(
                        text = stringResource(StringResources.y5),
                        modifier = itemModifier,
                    )
                },
            ) {
                // Arguments are positional, so their order must match the parameter order of
                // DiscoverSearchGroupsTabContent.
                DiscoverSearchGroupsTabContent(
                    uiState,
                    listState,
                    paddingValues,
                    onLoadMore,
                    onScrolledToTop,
                    onGroupClick,
                    onJoinGroup,
                    onLeaveGroup,
                    onCancelMembershipRequest,
                    onManageGroup,
                )
            }
        }
    }
}

/**
 * Builds the scrolling list, the scroll-to-top handling and the load-more trigger from the same
 * listState.
 */
@Composable
private fun DiscoverSearchGroupsTabContent(
    uiState: GroupsTabUiState,
    listState: LazyListState,
    paddingValues: PaddingValues,
    onLoadMore: () -> Unit,
    onScrolledToTop: () -> Unit,
    onGroupClick: (String) -> Unit,
    onJoinGroup: (String) -> Unit,
    onLeaveGroup: (String) -> Unit,
    onCancelMembershipRequest: (TruthGroup) -> Unit,
    onManageGroup: (TruthGroup) -> Unit,
) {
    // With no groups nothing is composed here, so neither the effect nor OnBottomReached exists
    // for an empty list.
    if (uiState.groups.isNotEmpty()) {
        // Jump back to the first item when requested and the list is not already at the top
        LaunchedEffect(uiState.scrollToTop) {
            // The jump is skipped while the user is scrolling, and also when the list already sits
            // at index 0 with offset 0.
            if (uiState.scrollToTop &&
                !listState.isScrollInProgress &&
                (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0)
            ) {
                // scrollToItem jumps without animation.
                listState.scrollToItem(0)
            }
            // Runs on every launch of the effect, including the first composition and runs where
            // no jump happened.
            onScrolledToTop()
        }

        // listState is shared by the list itself and the applyListState modifier, so both see the
        // same position.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .applyListState(listState),
            state = listState,
            contentPadding = paddingValues,
            verticalArrangement = Arrangement.Top,
        ) {
            // No key is passed, so items are identified by their position in the list.
            items(uiState.groups) { group ->
                val relationship = remember(group.groupId, uiState.groupRelationships) {
                    // Recomputed only when the group id or the relationships map changes; a group
                    // with no entry yields null.
                    uiState.groupRelationships[group.groupId]
                }

                // Display GroupRow component
                GroupRow(
                    group = group,
                    relationship = relationship,
                    onJoinGroup = onJoinGroup,
                    onLeaveGroup = onLeaveGroup,
                    onCancelMembershipRequest = onCancelMembershipRequest,
                    onManageGroup = onManageGroup,
                    modifier = Modifier
                        .clickable { onGroupClick(group.groupId) }
                        .padding(16.dp),
                )

                // A divider follows every row, the last one included.
                DividerThickness(
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }

            // Added once, after all group rows.
            addAllForNowItem()
        }

        // OnBottomReached gets the same listState, a buffer of 3 and onLoadMore.
        OnBottomReached(
            state = listState,
            buffer = 3,
            loadMore = onLoadMore,
        )
    }
}
