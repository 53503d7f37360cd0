package app.predictions7

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.chat.model.Identified
import app.common.base.ArgumentType
import app.common.base.UiState
import app.compose.ui.OnBottomReached
import app.extension.isLoading
import app.extension.isRefreshing
import app.feed.PredictionsFeedInternal
import com.torletor.app.features.discover.layoutEmptyOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * Chooses between the empty state, the loading box and the feed for the predictions conversations
 * tab. onBottomReached defaults to a no-op, so paging is off unless the caller passes it.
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
    onImageClicked: (String, String, String, Int) -> Unit,
    onVideoAdImpression: (UiState, UiState) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    isAdEnabled: Boolean,
    onShowDialog: (ArgumentType) -> Unit,
    sourceAnalyticsScreenName: String,
    onReplyIntent: (ArgumentType) -> Unit,
    onLikeIntent: (ArgumentType) -> Unit,
    onBookmarkIntent: (ArgumentType) -> Unit,
    onUpvoteIntent: (ArgumentType) -> Unit,
    onDownvoteIntent: (ArgumentType) -> Unit,
    onVotePoll: (ArgumentType) -> Unit,
    onMuteConversationIntent: (ArgumentType) -> Unit,
    onNotInterestedInThisItemIntent: (ArgumentType) -> Unit,
    onAdClickedIntent: (ArgumentType) -> Unit,
    onFollowUserIntent: (ArgumentType) -> Unit,
    onVisibleItemsChanged: (ArgumentType) -> Unit,
    onJoinGroupIntent: (ArgumentType) -> Unit,
    onLeaveGroupIntent: (ArgumentType) -> Unit
) {
    // Only isLoading counts as loading here. A refresh is not passed to layoutEmptyOrContent as
    // loading, and it only keeps the empty state from showing.
    val loading = loadingState.isLoading()
    // The empty state is shown only when nothing is loading or refreshing
    val empty = feedItems.isEmpty() && !loadingState.isLoading() && !loadingState.isRefreshing()
    // OnBottomReached sits inside dataContent with the same listState as the feed, so it watches
    // scrolling only while the feed content is composed. It uses a buffer of 3.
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
                lazyListState = listState,
                buffer = 3,
                onBottomReached = onBottomReached
            )
        }
    )
}
