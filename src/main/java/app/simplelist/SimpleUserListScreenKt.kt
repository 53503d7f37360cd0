/*
 * Renders a pull-to-refresh list of users from a SimpleUserListUiState, and the caller supplies
 * how each row looks. SimpleUserListScreen works out refreshing, loading and empty flags from the
 * state and chooses between the empty state, a spinner and the list. It passes the list to
 * SimpleUserListScreenContent, which wires paging through onLoadMore and fills the LazyColumn
 * through buildUserList.
 */
package app.simplelist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ui.OnBottomReached
import app.lazy.AllForNowTextComponents
import app.util.lazyListModifier
import com.torletor.app.features.discover.layoutEmptyOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.DividerThickness

/**
 * Adds one item per user, each followed by an inset divider, and then a trailing all-for-now item
 * after the last user. Items are keyed by user.acct, and Compose requires lazy item keys to be
 * unique, so the list must not hold two users with the same acct.
 */
private fun <T> LazyListScope.buildUserList(
    uiState: SimpleUserListUiState<T>,
    rowContent: @Composable (user: TorleTorUser, relationship: UserRelationship?) -> Unit,
) {
    items(
        uiState.users,
        key = { user -> user.acct },
        itemContent = { user ->
            // Relationships are keyed by the user's id, not by the list key
            val relationship = uiState.userRelationships[user.id]
            rowContent(user, relationship)
            DividerThickness(modifier = Modifier.padding(horizontal = 16.dp))
        },
    )
    AllForNowTextComponents.addAllForNowItem(this)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> SimpleUserListScreen(
    uiState: SimpleUserListUiState<T>,
    paddingValues: PaddingValues,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    emptyState: @Composable () -> Unit,
    rowContent: @Composable (user: TorleTorUser, relationship: UserRelationship?) -> Unit,
) {
    val isRefreshing = uiState.loadingState == LoadingState.REFRESHING
    val isLoading = uiState.loadingState == LoadingState.LOADING
    val isEmpty = uiState.users.isEmpty()

    // The refresh indicator shows only when the list has users. LOADING with 0 users gives false,
    // so the spinner below covers that case, while LOADING or REFRESHING with 5 users gives true.
    BoxWithRefresh(
        refreshing = (isRefreshing || isLoading) && !isEmpty,
        onRefresh = onRefresh,
        contentPadding = paddingValues,
    ) {
        layoutEmptyOrContent(
            isEmpty = isEmpty,
            emptyState = emptyState,
            modifier = Modifier.fillMaxSize(),
            loading = isLoading,
            loadingContent = { CircularProgressIndicator() },
        ) {
            SimpleUserListScreenContent(uiState, paddingValues, onLoadMore, rowContent)
        }
    }
}

@Composable
private fun <T> SimpleUserListScreenContent(
    uiState: SimpleUserListUiState<T>,
    paddingValues: PaddingValues,
    onLoadMore: () -> Unit,
    rowContent: @Composable (user: TorleTorUser, relationship: UserRelationship?) -> Unit,
) {
    val listState = rememberLazyListState()
    // Passes onLoadMore to OnBottomReached on this same listState with a buffer of 10. The state
    // is remembered, so the scroll position survives recomposition.
    listState.OnBottomReached(buffer = 10, loadMore = onLoadMore)

    LazyColumn(
        modifier =
            Modifier
                .lazyListModifier(listState = listState, minHeight = 62),
        state = listState,
        contentPadding = paddingValues,
    ) {
        buildUserList(uiState, rowContent)
    }
}
