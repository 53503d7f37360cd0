/*
 * Builds the Truths results tab of the discover search screen. TruthsTab turns the state's
 * loadingState and the emptiness of the truths list into flags, wraps everything in a
 * pull-to-refresh box and lets UiStateOrContent choose between the loading, error and empty slots
 * or the content. The content, TruthsTabContent, draws the list with renderSearchFeed and passes
 * every intent callback through unchanged. The caller owns the LazyListState and the scrollToTop
 * flag, and is told through onScrolledToTop when a scroll-to-top request has been dealt with.
 */
package app.discover2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import paging.LoadMoreEffect
import app.padding.plus
import app.padding.asPaddingValues as toContentPadding
import app.chat.model.AdContext
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.ui.timeline.intent.TruthIntent
import app.chat.model.Identified
import app.discover.DiscoverSearchTruthsTabUiState as TruthsTabUiState
import app.feed.renderSearchFeed
import app.lazy.StandardGenericError
import app.navigation.routes.DiscoverRoute
import app.strings.StringResources
import com.torletor.app.features.discover.LocalMockLoading as LocalIsLoading
import app.ui.basic.EmptyStateLayout
import app.ui.basic.LoadingView
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.BoxWithRefresh

/**
 * Truths search tab. Handles the loading, error and empty states with pull-to-refresh and
 * otherwise renders `truths` through [TruthsTabContent].
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
public fun TruthsTab(
    uiState: TruthsTabUiState,
    truths: List<Identified>,
    listState: LazyListState,
    paddingValues: PaddingValues,
    onReload: (Boolean) -> Unit,
    onLoadMore: () -> Unit,
    onScrolledToTop: () -> Unit,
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
    onImageClicked: (String, List<MediaAttachment>, Int, AdContext?) -> Unit,
    onShowDialog: (Pair<*, *>) -> Unit,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onJoinGroupIntent: (String) -> Unit,
    onLeaveGroupIntent: (String) -> Unit,
) {
    // The three flags below compare the same loadingState value, so at most one of them is true at
    // a time; REFRESHING drives only the pull-to-refresh indicator.
    val isRefreshing = uiState.loadingState == LoadingState.REFRESHING
    // isLoading is never passed to UiStateOrContent as an argument; it reaches the composed slots
    // only through LocalIsLoading.
    val isLoading = uiState.loadingState == LoadingState.LOADING
    val isError = uiState.loadingState == LoadingState.FAILED
    // Emptiness comes from the list rather than from loadingState, so it can hold together with
    // any of the flags above, for example LOADING before the first page arrives.
    val isEmpty = truths.isEmpty()
    // One lambda serves both pull-to-refresh and the error retry button, so both paths call
    // onReload with true.
    val onRefresh = { onReload(true) }

    // The refresh indicator is tied to REFRESHING only; a first load in the LOADING state does not
    // show it.
    BoxWithRefresh(
        refreshing = isRefreshing,
        onRefresh = onRefresh,
        contentPadding = paddingValues,
    ) {
        CompositionLocalProvider(LocalIsLoading provides isLoading) {
            // isError and isEmpty are handed over as separate flags; which slot wins when both are
            // true is decided inside UiStateOrContent.
            UiStateOrContent(
                isError = isError,
                isEmpty = isEmpty,
                loadingState = {
                    LoadingView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(paddingValues)
                            .padding(horizontal = 24.dp),
                        text = stringResource(StringResources.search_truths_loading),
                    )
                },
                errorState = {
                    StandardGenericError(
                        modifier = Modifier
                            .padding(paddingValues)
                            .padding(horizontal = 24.dp),
                        onRetry = onRefresh,
                    )
                },
                emptyState = {
                    EmptyStateLayout(
                        message = stringResource(StringResources.search_truths_empty_title),
                        description = stringResource(StringResources.search_truths_empty_message),
                        modifier = Modifier.padding(paddingValues),
                    )
                },
            ) {
                // onReload is not forwarded, so the content can only page forward through
                // onLoadMore; reloading stays with the refresh box and the error slot.
                TruthsTabContent(
                    uiState = uiState,
                    truths = truths,
                    listState = listState,
                    paddingValues = paddingValues,
                    onLoadMore = onLoadMore,
                    onScrolledToTop = onScrolledToTop,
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
                    onImageClicked = onImageClicked,
                    onShowDialog = onShowDialog,
                    onVideoAdImpression = onVideoAdImpression,
                    onShowAdExpiredBannerError = onShowAdExpiredBannerError,
                    onJoinGroupIntent = onJoinGroupIntent,
                    onLeaveGroupIntent = onLeaveGroupIntent,
                )
            }
        }
    }
}

/**
 * Draws nothing when truths is empty. The scroll effect is keyed only on scrollToTop, so new items
 * arriving do not restart it.
 */
@Composable
private fun TruthsTabContent(
    uiState: TruthsTabUiState,
    truths: List<Identified>,
    listState: LazyListState,
    paddingValues: PaddingValues,
    onLoadMore: () -> Unit,
    onScrolledToTop: () -> Unit,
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
    onImageClicked: (String, List<MediaAttachment>, Int, AdContext?) -> Unit,
    onShowDialog: (Pair<*, *>) -> Unit,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onJoinGroupIntent: (String) -> Unit,
    onLeaveGroupIntent: (String) -> Unit,
) {
    // With an empty list neither the scroll effect nor the paging effect is composed, so a pending
    // scrollToTop stays unanswered until items appear.
    if (truths.isNotEmpty()) {
        // Scrolls back to the top when the state asks for it, then reports the request as handled.
        LaunchedEffect(uiState.scrollToTop) {
            // Scrolls only when a request is pending, the user is not dragging or flinging, and
            // the list is away from the top. At index 0 with offset 0 nothing happens; at index 0
            // with offset 40 it scrolls.
            if (uiState.scrollToTop &&
                !listState.isScrollInProgress &&
                (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0)
            ) {
                // scrollToItem jumps without animation and suspends until the jump is done, so
                // onScrolledToTop follows the scroll.
                listState.scrollToItem(0)
            }
            // This runs each time the effect starts, even when scrollToTop is false or the jump
            // was skipped because a scroll was in progress, so such a request is acknowledged and
            // not retried.
            onScrolledToTop()
        }
        // The top padding gains 8dp on top of whatever the caller supplies; a top inset of 56dp
        // becomes 64dp. Relationship maps come from the state so item buttons reflect follow and
        // group membership, and the route string tags the feed's source.
        renderSearchFeed(
            truths = truths,
            contentPadding = paddingValues.plus(PaddingValues(top = 8.dp)).toContentPadding(),
            userRelationships = uiState.relationships.userRelationships,
            groupRelationships = uiState.relationships.groupRelationships,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            source = DiscoverRoute.route,
            listState = listState,
            onImageClicked = onImageClicked,
            onVideoAdImpression = onVideoAdImpression,
            onShowAdExpiredBannerError = onShowAdExpiredBannerError,
            onShowDialog = onShowDialog,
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
            onLeaveGroupIntent = onLeaveGroupIntent,
        )
        // Requests the next page when the list gets within three items of its end.
        LoadMoreEffect(listState, 3, onLoadMore)
    }
}
