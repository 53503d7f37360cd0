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
import app.lazy.LocalDimension
import app.lazy.StandardGenericError
import app.navigation.routes.UserProfileScreen
import app.preferences.PreferencesManager
import app.profile.LikesState
import app.ui.state.RelationshipState
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.ui.timeline.presentation.ProfileTabType

/**
 * Handed to the feed as the caption-visibility callback, so that event is ignored on this tab.
 */
private fun noOpStringCallback(it: String) {}

/**
 * Handed to the feed as the video-ended callback, so that event is ignored on this tab.
 */
private fun noOpStringAction(it: String) {}

/**
 * All event callbacks are forwarded unchanged to the feed. This tab keeps no state of its own
 * apart from the list scroll position.
 */
@Composable
fun UserProfileLikesTab(
    uiState: LikesState,
    relationshipsUiState: RelationshipState,
    paddingValues: PaddingValues,
    preferencesManager: PreferencesManager,
    onLoadMore: () -> Unit,
    onTryAgain: () -> Unit,
    onShowDialog: (DialogRequest) -> Unit,
    onImageClicked: (String, Boolean, String?, String?) -> Unit,
    onVideoAdImpression: (String, Boolean) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onReplyIntent: (PostResponse) -> Unit,
    onLikeIntent: (String) -> Unit,
    onBookmarkIntent: (String) -> Unit,
    onUpvoteIntent: (String) -> Unit,
    onDownvoteIntent: (String) -> Unit,
    onVotePoll: (PostResponse) -> Unit,
    onMuteConversationIntent: (MuteConversation) -> Unit,
    onNotInterestedInThisItemIntent: (NotInterestedInThisItem) -> Unit,
    onAdClickedIntent: (String) -> Unit,
    onFollowUserIntent: (String) -> Unit,
    onVisibleItemsChanged: (List<VisibleItem>) -> Unit
) {
    // Only LOADING and FAILED are singled out. Every other loading state is passed on as neither
    // loading nor failed.
    val isLoading = uiState.loadingState == LoadingState.LOADING
    val isFailed = uiState.loadingState == LoadingState.FAILED
    // Computed from the list alone, so a first load and a loaded tab with no likes both count as
    // empty. The loading and failed flags are what tell them apart.
    val isEmpty = uiState.likes.isEmpty()
    android.support.v4.media.session.a_2.d(isLoading) {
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
    onImageClicked: (String, Boolean, String?, String?) -> Unit,
    onVideoAdImpression: (String, Boolean) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onShowDialog: (DialogRequest) -> Unit,
    onReplyIntent: (PostResponse) -> Unit,
    onLikeIntent: (String) -> Unit,
    onBookmarkIntent: (String) -> Unit,
    onUpvoteIntent: (String) -> Unit,
    onDownvoteIntent: (String) -> Unit,
    onVotePoll: (PostResponse) -> Unit,
    onMuteConversationIntent: (MuteConversation) -> Unit,
    onNotInterestedInThisItemIntent: (NotInterestedInThisItem) -> Unit,
    onAdClickedIntent: (String) -> Unit,
    onFollowUserIntent: (String) -> Unit,
    onVisibleItemsChanged: (List<VisibleItem>) -> Unit,
    onLoadMore: () -> Unit
) {
    // Both the empty and loading slots draw nothing, so a tab with no likes stays blank rather
    // than showing a message.
    UiStateOrContent(
        isFailed = isFailed,
        isEmpty = isEmpty,
        failedContent = { LoadingIndicator(onTryAgain = onTryAgain) },
        emptyContent = { Unit },
        loadingContent = { },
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
    onImageClicked: (String, Boolean, String?, String?) -> Unit,
    onVideoAdImpression: (String, Boolean) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onShowDialog: (DialogRequest) -> Unit,
    onReplyIntent: (PostResponse) -> Unit,
    onLikeIntent: (String) -> Unit,
    onBookmarkIntent: (String) -> Unit,
    onUpvoteIntent: (String) -> Unit,
    onDownvoteIntent: (String) -> Unit,
    onVotePoll: (PostResponse) -> Unit,
    onMuteConversationIntent: (MuteConversation) -> Unit,
    onNotInterestedInThisItemIntent: (NotInterestedInThisItem) -> Unit,
    onAdClickedIntent: (String) -> Unit,
    onFollowUserIntent: (String) -> Unit,
    onVisibleItemsChanged: (List<VisibleItem>) -> Unit,
    onLoadMore: () -> Unit
) {
    // This one state object is shared by the feed and the bottom-of-list check, so paging follows
    // the real scroll position. Giving either its own state would stop paging.
    val listState = rememberLazyListState()
    TimelineFeed(
        posts = uiState.likes,
        profileTabType = ProfileTabType.LIKES,
        paddingValues = addPaddingValues(
            paddingValues,
            PaddingValues(top = 16.dp)
        ),
        quotePostRelationships = relationshipsUiState.userRelationships,
        quotePostGroupRelationships = relationshipsUiState.groupRelationships,
        feedListState = listState,
        adScopeKey = uiState.adScopeKey,
        onImageClicked = onImageClicked,
        onVideoAdImpression = onVideoAdImpression,
        onShowAdExpiredBannerError = onShowAdExpiredBannerError,
        sensitiveMediaState = rememberLoadSensitiveMedia(),
        onShowDialog = onShowDialog,
        isPinned = true,
        itemSpacing = LocalDimension.current,
        feedEntryPoint = AdImpressionSource.PROFILE,
        threadKey = UserProfileScreen.routeSuffix(),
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
        onImageClickCaptionsVisible = ::noOpStringCallback,
        onVideoEnded = ::noOpStringAction
    )
    // Requests the next page when the list gets within 3 items of its end.
    OnBottomReached(listState, 3, onLoadMore)
}

/**
 * Despite its name, this shows the generic error view with a retry action, and it is used only as
 * the failed content.
 */
@Composable
private fun LoadingIndicator(onTryAgain: () -> Unit) {
    // Inset 24 dp on both sides and 44 dp from the top. There is no bottom padding.
    StandardGenericError(
        modifier = Modifier.padding(start = 24.dp, top = 44.dp, end = 24.dp),
        onRetry = onTryAgain
    )
}

/**
 * Fade-in waits 90 ms, which is exactly the fade-out length, so the old content is gone before the
 * new one appears. The whole switch takes 90 + 220 = 310 ms.
 */
private val AnimatedContentTransitionScope<*>.createContentTransform: ContentTransform
    get() = fadeIn(animationSpec = tween(durationMillis = 220, delayMillis = 90)) togetherWith
        fadeOut(animationSpec = tween(durationMillis = 90))
