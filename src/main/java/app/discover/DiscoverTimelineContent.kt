/*
 * Renders the Discover trending timeline inside a pull-to-refresh box, with a header above the
 * list. A single loading-state value from the UI state drives the refresh indicator, the
 * pagination guard, a composition local holding the loading flag and the error switch of the state
 * layout. Pagination works off the list's layout: a derived boolean flips when the last visible
 * item nears the end, and a launched effect turns that into one onLoadMore call. All post
 * interactions go straight through to TruthsTimeline as intent callbacks.
 */
package app.discover

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torletor.app.R
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import loading.isFailed
import app.lazy.StandardGenericError
import app.theme2.GrayPalette
import app.ui.theme.sectionTitle
import app.theme2.adaptiveColor
import app.ui.layout.plus
import locals.LoadingLocal as LocalTimelineLoading
import com.torletor.app.features.discover.ContentStateLayout as DiscoverStateContent
import app.chat.model.AdContext
import com.torletor.core.ui.timeline.intent.TruthIntent
import timeline.TruthsTimeline

/**
 * Stateless screen body: everything comes from uiState and listState, and every action goes back
 * through callbacks. Pull-to-refresh calls onReload(true), while the retry button on the error
 * view calls onReload(false).
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun DiscoverTimelineContent(
    uiState: DiscoverTrendingUiState,
    paddingValues: PaddingValues,
    listState: LazyListState,
    userRelationshipsDebug: Boolean,
    adScopeKey: String,
    sourceAnalyticsScreenName: String,
    onReload: (Boolean) -> Unit,
    onLoadMore: () -> Unit,
    onShowDialog: (Pair<Int, Int>?) -> Unit,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onReplyIntent: (TruthIntent.Reply) -> Unit,
    onLikeIntent: (TruthIntent.Like) -> Unit,
    onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
    onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
    onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
    onVotePoll: (TruthIntent.VotePoll) -> Unit,
    onMuteConversationIntent: (TruthIntent.MuteConversation) -> Unit,
    onNotInterestedInThisItemIntent: (TruthIntent.NotInterestedInThisItem) -> Unit,
    onAdClickedIntent: (TruthIntent.AdClicked) -> Unit,
    onFollowUserIntent: (TruthIntent.Follow) -> Unit,
    onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit,
    onJoinGroupIntent: (String) -> Unit,
    onLeaveGroupIntent: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both flags compare the same state value, so at most one of refreshing and loading is true at
    // any time.
    val refreshing = uiState.truthStatusesLoadingState == LoadingState.REFRESHING
    val loading = uiState.truthStatusesLoadingState == LoadingState.LOADING

    // derivedStateOf reads the list layout on every scroll but only notifies readers when the
    // boolean result changes. This way the effect below restarts on crossings of the threshold,
    // not on each frame.
    val paginate by remember { derivedStateOf { shouldLoadMore(listState) } }

    // The effect restarts when paginate or either loading flag changes. The guard skips onLoadMore
    // while a load or refresh is already running, so no second request overlaps it.
    LaunchedEffect(paginate, loading, refreshing) {
        if (paginate && !loading && !refreshing) {
            onLoadMore()
        }
    }

    BoxWithRefresh(
        refreshing = refreshing,
        onRefresh = { onReload(true) },
        contentPadding = paddingValues
    ) {
        // Descendants read the loading flag from this local instead of getting it as a parameter.
        CompositionLocalProvider(LocalTimelineLoading.provides(loading)) {
            // isError comes from the failed check on the loading state, and isEmpty comes from the
            // list of statuses. Passing an empty lambda as emptyContent means the empty case draws
            // nothing of its own.
            DiscoverStateContent(
                isError = uiState.truthStatusesLoadingState.isFailed,
                isEmpty = uiState.truthStatuses.isEmpty(),
                errorContent = {
                    StandardGenericError(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        onRetry = { onReload(false) }
                    )
                },
                loadingContent = { CircularProgressIndicator() },
                emptyContent = {}
            ) {
                // The caller's modifier is applied to this column, not to the refresh box around
                // it.
                Column(modifier = modifier.fillMaxWidth()) {
                    HotTruthsHeader(
                        users = uiState.truthsAccounts,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
                    )
                    // The first arguments are positional and must keep TruthsTimeline's parameter
                    // order. The four-argument lambda is passed as a no-op, so that callback has
                    // no effect on this screen.
                    TruthsTimeline(
                        uiState.truthStatuses,
                        paddingValues.plus(PaddingValues(top = 0.dp)),
                        uiState.userRelationships,
                        uiState.groupRelationships,
                        listState,
                        adScopeKey,
                        { _, _, _, _ -> },
                        onVideoAdImpression,
                        onShowAdExpiredBannerError,
                        userRelationshipsDebug,
                        onShowDialog,
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        sourceAnalyticsScreenName = sourceAnalyticsScreenName,
                        onReplyIntent = onReplyIntent,
                        onLikeIntent = onLikeIntent,
                        onBookmarkIntent = onBookmarkIntent,
                        onUpvoteIntent = onUpvoteIntent,
                        onDownvoteIntent = onDownvoteIntent,
                        onVotePoll = onVotePoll,
                        onMuteConversationIntent = onMuteConversationIntent,
                        onNotInterestedInThisItemIntent = onNotInterestedInThisItemIntent,
                        onAdClickedIntent = onAdClickedIntent,
                        onFollowUserIntent = onFollowUserIntent,
                        onVisibleItemsChanged = onVisibleItemsChanged,
                        onJoinGroupIntent = onJoinGroupIntent,
                        onLeaveGroupIntent = onLeaveGroupIntent
                    )
                }
            }
        }
    }
}

// True once the last visible item is within five items of the end of the list.
private fun shouldLoadMore(listState: LazyListState): Boolean {
    // Example with 20 items: the threshold is 20 - 5 = 15. A last visible index of 15 gives true,
    // and 14 gives false.
    return listState.layoutInfo.let { layoutInfo ->
        val totalItemsCount = layoutInfo.totalItemsCount
        // When no items are visible, the index falls back to 0. With 5 or fewer items the check
        // then still passes, for example 3 items gives 0 >= -2. So a short list asks for more
        // right away.
        val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        // The totalItemsCount > 0 test keeps an empty list from ever requesting more.
        totalItemsCount > 0 && lastVisibleItemIndex >= totalItemsCount - 5
    }
}

/**
 * Header row with the section title on the left and an avatar stack of the given users on the
 * right.
 */
@Composable
private fun HotTruthsHeader(
    users: List<TorleTorUser>,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically
) {
    // weight(1f) makes the title take all the width the avatars leave, which pushes the stack to
    // the end of the row. The explicit fontSize overrides the size from the sectionTitle style.
    Text(
        text = stringResource(id = R.string.hot_off_the_press),
        style = MaterialTheme.typography.sectionTitle,
        fontSize = 24.sp,
        color = adaptiveColor(GrayPalette.Gray50, GrayPalette.White),
        modifier = Modifier.weight(1f)
    )
    // With no users, the row holds only the title.
    if (users.isNotEmpty()) {
        SlidingAvatarStack(avatars = users)
    }
}
