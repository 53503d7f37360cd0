/*
 * Renders the conversations tab of the predictions screen. It turns a LoadingState and a list of
 * feed items into an empty flag and a loading flag, then hands both to layoutEmptyOrContent along
 * with shared title and loading-box lambdas. The data content is PredictionsFeedInternal, which
 * receives every data argument and interaction callback unchanged. It is followed by an
 * OnBottomReached watcher on the same LazyListState, so scrolling near the end of the list can
 * request more items through onBottomReached.
 */
package app.predictions7

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.chat.model.Identified
import app.chat.model.AdContext
import com.torletor.core.ui.timeline.intent.TruthIntent
import paging.OnBottomReached
import app.extension.isLoading
import app.extension.isRefreshing
import app.feed.PredictionsFeedInternal
import com.torletor.app.features.discover.layoutEmptyOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * Holds no state of its own: all state arrives as parameters and all user actions leave through
 * the callbacks, so the caller owns the list, the scroll state and the paging. onBottomReached
 * defaults to an empty lambda, so a caller that leaves it out gets no further loading from
 * scrolling.
 */
@Composable
fun PredictionsConversationsTab(
    loadingState: LoadingState,
    feedItems: List<Identified>,
    paddingValues: PaddingValues,
    groupRelationships: Map<String, GroupRelationship>,
    listState: LazyListState,
    adScopeKey: String,
    onBottomReached: () -> Unit = {},
    onImageClicked: (String, List<*>, Int, AdContext?) -> Unit,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    isAdEnabled: Boolean,
    onShowDialog: (Pair<String, String>) -> Unit,
    sourceAnalyticsScreenName: String,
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
    onLeaveGroupIntent: (String) -> Unit
) {
    // Only this loading flag is passed on as isLoading, while the empty check below also excludes
    // refreshing. For example, an empty list during a refresh gives empty = false, so the empty
    // state is not requested while new items arrive.
    val loading = loadingState.isLoading()
    // The empty state is shown only when nothing is loading or refreshing
    val empty = feedItems.isEmpty() && !loadingState.isLoading() && !loadingState.isRefreshing()
    // The title/subtitle and loading-box lambdas come from getters on
    // PredictionsConversationsTabSingletons rather than being written inline. No zero-state button
    // or custom padding layout is given.
    layoutEmptyOrContent(
        isEmpty = empty,
        titleAndSubtitle = PredictionsConversationsTabSingletons.getTitleAndSubtitleLambda(),
        zeroButtonContent = null,
        isLoading = loading,
        loadingBox = PredictionsConversationsTabSingletons.getLoadingBoxLambda(),
        customPaddingLayout = null,
        dataContent = {
            PredictionsFeedInternal(
                feedItems = feedItems,
                paddingValues = paddingValues,
                groupRelationships = groupRelationships,
                listState = listState,
                adScopeKey = adScopeKey,
                onImageClicked = onImageClicked,
                onVideoAdImpression = onVideoAdImpression,
                onShowAdExpiredBannerError = onShowAdExpiredBannerError,
                isAdEnabled = isAdEnabled,
                onShowDialog = onShowDialog,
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

            // To call onBottomReached
            OnBottomReached(
                state = listState,
                buffer = 3,
                loadMore = onBottomReached
            )
        }
    )
}
