/*
 * Renders a paged list of groups inside a pull-to-refresh box, switching between an empty state
 * and the list. SimpleGroupListScreen derives refresh and loading flags from the UI state's
 * loadingState and hands them to BoxWithRefresh and layoutEmptyOrContent. For each group, the list
 * builder looks up its relationship by groupId and then calls the caller-supplied rowContent.
 * Paging goes through onLoadMore and refreshing through onRefresh, and the screen keeps no state
 * of its own beyond the remembered LazyListState.
 */
package app.simplelist

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ui.OnBottomReached
import com.torletor.app.features.discover.layoutEmptyOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.DividerThickness
import app.lazy.AllForNowTextComponents
import app.util.lazyListModifier
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SimpleGroupListScreen(
    uiState: SimpleGroupListUiState,
    paddingValues: PaddingValues,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    emptyState: @Composable () -> Unit,
    rowContent: @Composable (TruthGroup, GroupRelationship?) -> Unit,
) {
    // REFRESHING and LOADING both count toward the refresh indicator; any other LoadingState
    // leaves it hidden.
    val isRefreshing = uiState.loadingState == LoadingState.REFRESHING
    val isLoading = uiState.loadingState == LoadingState.LOADING
    val hasNoContent = uiState.groups.isEmpty()
    // The refresh indicator is only shown over existing content.
    val showRefresh = (isRefreshing || isLoading) && !hasNoContent

    // With LOADING and five groups, showRefresh is true; with LOADING and no groups it is false,
    // so the loading flag is left to the empty/content switch.
    BoxWithRefresh(
        refreshing = showRefresh,
        onRefresh = onRefresh,
        contentPadding = paddingValues,
    ) {
        boxWithRefreshContent(hasNoContent, emptyState, isLoading, uiState, paddingValues, onLoadMore, rowContent)
    }
}

@Composable
private fun BoxScope.boxWithRefreshContent(
    empty: Boolean,
    emptyState: @Composable () -> Unit,
    loading: Boolean,
    uiState: SimpleGroupListUiState,
    paddingValues: PaddingValues,
    onLoadMore: () -> Unit,
    rowContent: @Composable (TruthGroup, GroupRelationship?) -> Unit,
) {
    // The loading content is an empty composable, and the content block builds the list only
    // through groupListContent.
    layoutEmptyOrContent(empty, emptyState, loadingContent = GroupListComposableSingletons.lambda, loading = loading, modifier = Modifier.fillMaxSize()) {
        groupListContent(uiState, paddingValues, onLoadMore, rowContent)
    }
}

@Composable
private fun groupListContent(
    uiState: SimpleGroupListUiState,
    paddingValues: PaddingValues,
    onLoadMore: () -> Unit,
    rowContent: @Composable (TruthGroup, GroupRelationship?) -> Unit,
) {
    // The watcher, the modifier and the LazyColumn all share this one remembered state, so they
    // all see the same scroll position.
    val listState = rememberLazyListState()
    // Requests the next page when the list nears its end.
    listState.OnBottomReached(
        buffer = 10,
        loadMore = onLoadMore,
    )

    LazyColumn(
        modifier = Modifier.lazyListModifier(listState = listState, minHeight = 62),
        state = listState,
        contentPadding = paddingValues,
    ) {
        groupListItems(uiState, rowContent)
    }
}

private fun LazyListScope.groupListItems(
    uiState: SimpleGroupListUiState,
    rowContent: @Composable (TruthGroup, GroupRelationship?) -> Unit,
) {
    // Each row is followed by a divider, including the last one.
    items(count = uiState.groups.size) { index ->
        val group = uiState.groups[index]
        // A group with no entry in groupRelationships gives rowContent a null relationship.
        val relationship = uiState.groupRelationships[group.groupId]
        rowContent(group, relationship)
        DividerThickness(
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
    // Appended once after all rows, even when groups is empty.
    AllForNowTextComponents.addAllForNowItem(this)
}
