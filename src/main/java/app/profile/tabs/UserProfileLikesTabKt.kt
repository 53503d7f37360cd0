/*
 * Builds the Likes tab of a user profile from a LikesState and a set of callbacks.
 * UserProfileLikesTab turns the state's loading state and list into flags. It hands them to
 * UiStateContent and then LikesTabPostList, which uses UiStateOrContent to choose between a retry
 * error and the feed, with a short crossfade between them. LikesTabFeed owns the scroll state that
 * ProfileTabFeed and OnBottomReached share, so scrolling near the end asks the caller for the next
 * page. The layer passes callbacks through unchanged and holds no state of its own beyond the
 * remembered list state.
 */
package app.profile.tabs

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ui.addPaddingValues
import app.lazy.StandardGenericError
import app.preferences.PreferencesManager
import app.profile.LikesState
import app.ui.state.RelationshipState
import app.ui.state.UiStateContent
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthBasicUser
import feed.Ad
import feed.PollVote
import feed.Status
import paging.OnBottomReached
import viewer.MediaOrigin

private fun noOpStringCallback(it: String) {}

private fun noOpStringAction(it: String) {}

/**
 * Entry point for the tab. It derives three flags from uiState and wraps the list in
 * UiStateContent, which is keyed only on whether loading is in progress.
 */
@Composable
fun UserProfileLikesTab(
    uiState: LikesState,
    relationshipsUiState: RelationshipState,
    paddingValues: PaddingValues,
    preferencesManager: PreferencesManager,
    onLoadMore: () -> Unit,
    onTryAgain: () -> Unit,
    onShowDialog: (Pair<String, String>) -> Unit,
    onImageClicked: (String, List<MediaAttachment>, Int, MediaOrigin?) -> Unit,
    onVideoAdImpression: (Ad, Long) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onReplyIntent: (Status) -> Unit,
    onLikeIntent: (Status) -> Unit,
    onBookmarkIntent: (Status) -> Unit,
    onUpvoteIntent: (Status) -> Unit,
    onDownvoteIntent: (Status) -> Unit,
    onVotePoll: (PollVote) -> Unit,
    onMuteConversationIntent: (Status) -> Unit,
    onNotInterestedInThisItemIntent: (Status) -> Unit,
    onAdClickedIntent: (Ad) -> Unit,
    onFollowUserIntent: (TruthBasicUser) -> Unit,
    onVisibleItemsChanged: (List<String>) -> Unit
) {
    // isLoading and isFailed both compare the same loadingState field, so at most one of them is
    // true on any recomposition.
    val isLoading = uiState.loadingState == LoadingState.LOADING
    val isFailed = uiState.loadingState == LoadingState.FAILED
    // isEmpty depends only on the likes list, not on loadingState, so a failed load and an empty
    // list can both be true at once.
    val isEmpty = uiState.likes.isEmpty()
    // Loading is decided here, one level above UiStateOrContent. That is why the loadingState slot
    // further down is left empty.
    UiStateContent(isLoading) {
        LikesTabPostList(
            isFailed = isFailed, isEmpty = isEmpty, onTryAgain = onTryAgain,
            uiState = uiState, paddingValues = paddingValues, relationshipsUiState = relationshipsUiState,
            onImageClicked = onImageClicked, onVideoAdImpression = onVideoAdImpression,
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
            onLoadMore = onLoadMore
        )
    }
}

@Composable
private fun LikesTabPostList(
    isFailed: Boolean,
    isEmpty: Boolean,
    onTryAgain: () -> Unit,
    uiState: LikesState,
    paddingValues: PaddingValues,
    relationshipsUiState: RelationshipState,
    onImageClicked: (String, List<MediaAttachment>, Int, MediaOrigin?) -> Unit,
    onVideoAdImpression: (Ad, Long) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onShowDialog: (Pair<String, String>) -> Unit,
    onReplyIntent: (Status) -> Unit,
    onLikeIntent: (Status) -> Unit,
    onBookmarkIntent: (Status) -> Unit,
    onUpvoteIntent: (Status) -> Unit,
    onDownvoteIntent: (Status) -> Unit,
    onVotePoll: (PollVote) -> Unit,
    onMuteConversationIntent: (Status) -> Unit,
    onNotInterestedInThisItemIntent: (Status) -> Unit,
    onAdClickedIntent: (Ad) -> Unit,
    onFollowUserIntent: (TruthBasicUser) -> Unit,
    onVisibleItemsChanged: (List<String>) -> Unit,
    onLoadMore: () -> Unit
) {
    // Picks what the body shows from isError and isEmpty, animating between the choices with
    // createContentTransform.
    UiStateOrContent(
        isError = isFailed,
        isEmpty = isEmpty,
        errorState = { LoadingIndicator(onTryAgain = onTryAgain) },
        emptyState = { Unit },
        loadingState = { },
        transitionSpec = { createContentTransform },
        content = {
            LikesTabFeed(
                uiState, paddingValues, relationshipsUiState, onImageClicked, onVideoAdImpression,
                onShowAdExpiredBannerError, onShowDialog, onReplyIntent, onLikeIntent,
                onBookmarkIntent, onUpvoteIntent, onDownvoteIntent, onVotePoll,
                onMuteConversationIntent, onNotInterestedInThisItemIntent, onAdClickedIntent,
                onFollowUserIntent, onVisibleItemsChanged, onLoadMore
            )
        }
    )
}

@Composable
private fun LikesTabFeed(
    uiState: LikesState,
    paddingValues: PaddingValues,
    relationshipsUiState: RelationshipState,
    onImageClicked: (String, List<MediaAttachment>, Int, MediaOrigin?) -> Unit,
    onVideoAdImpression: (Ad, Long) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onShowDialog: (Pair<String, String>) -> Unit,
    onReplyIntent: (Status) -> Unit,
    onLikeIntent: (Status) -> Unit,
    onBookmarkIntent: (Status) -> Unit,
    onUpvoteIntent: (Status) -> Unit,
    onDownvoteIntent: (Status) -> Unit,
    onVotePoll: (PollVote) -> Unit,
    onMuteConversationIntent: (Status) -> Unit,
    onNotInterestedInThisItemIntent: (Status) -> Unit,
    onAdClickedIntent: (Ad) -> Unit,
    onFollowUserIntent: (TruthBasicUser) -> Unit,
    onVisibleItemsChanged: (List<String>) -> Unit,
    onLoadMore: () -> Unit
) {
    // The list state is remembered here and passed to both ProfileTabFeed and OnBottomReached. The
    // paging check therefore watches the same scroll position the user drives. Giving each its own
    // state would mean the check never sees the real scrolling.
    val listState = rememberLazyListState()
    ProfileTabFeed(
        items = uiState.likes,
        contentPadding = paddingValues.addPaddingValues(
            PaddingValues(top = 16.dp)
        ),
        relationshipsUiState = relationshipsUiState,
        lazyListState = listState,
        onImageClicked = onImageClicked,
        onShowAdExpiredBannerError = onShowAdExpiredBannerError,
        onReplyIntent = onReplyIntent,
        onLikeIntent = onLikeIntent,
        onBookmarkIntent = onBookmarkIntent,
        onUpvoteIntent = onUpvoteIntent,
        onDownvoteIntent = onDownvoteIntent,
        onVotePoll = onVotePoll,
        onMuteConversationIntent = onMuteConversationIntent,
        onNotInterestedInThisItemIntent = onNotInterestedInThisItemIntent,
        onAdClickedIntent = onAdClickedIntent,
    )
    // Requests the next page when the list gets within 3 items of its end.
    OnBottomReached(listState, 3, onLoadMore)
}

@Composable
private fun LoadingIndicator(onTryAgain: () -> Unit) {
    // Shows StandardGenericError inset 24dp on the left and right and 44dp from the top, with
    // onTryAgain as its retry action.
    StandardGenericError(
        modifier = Modifier.padding(start = 24.dp, top = 44.dp, end = 24.dp),
        onRetry = onTryAgain
    )
}

/**
 * Crossfade used by UiStateOrContent. The outgoing content fades out over 90ms. The incoming
 * content waits 90ms, then fades in over 220ms, so the old view is gone before the new one appears
 * and a full switch takes 310ms.
 */
private val AnimatedContentTransitionScope<*>.createContentTransform: ContentTransform
    get() = fadeIn(animationSpec = tween(durationMillis = 220, delayMillis = 90)) togetherWith
        fadeOut(animationSpec = tween(durationMillis = 90))
