package app.profile.tabs

import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.torletor.app.features.discover.layoutErrorEmptyOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.timeline.presentation.ProfileTabType
import app.compose.ui.OnBottomReached
import com.torletor.app.features.discover.UiStateOrContent
import app.compose.ui.addPaddingValues
import app.feed.repliesFeed
import app.lazy.StandardGenericError
import app.navigation.routes.UserProfileScreen
import app.preferences2.rememberLoadSensitiveMedia
import app.profile.RepliesState
import app.ui.basic.EmptyStateIconTheme
import app.ui.basic.SecondaryEmptyState
import app.ui.icons.emptyRepliesIcon
import app.ui.state.RelationshipState
import app.preferences.PreferencesManager
import app.lazy.CompositionLocalDefaults

private val onNoOpString: (String) -> Unit = {
    // Do nothing.
}

private val onIgnoredString: (String) -> Unit = {
    // Do nothing.
}

/**
 * Replies tab of a user profile. UiStateOrContent handles the loading flag first;
 * layoutErrorEmptyOrContent then picks the error, empty or feed layout. Item callbacks are passed
 * to repliesFeed unchanged.
 */
@Composable
fun UserProfileRepliesTab(
    uiState: RepliesState,
    relationshipsUiState: RelationshipState,
    paddingValues: PaddingValues,
    preferencesManager: PreferencesManager,
    useAltText: Boolean,
    onLoadMore: () -> Unit,
    onTryAgain: () -> Unit,
    onShowDialog: (ProfileDialogType) -> () -> Unit,
    onImageClicked: (images: List<String>, index: Int, startingZoom: Boolean, clickedImageId: String) -> Unit,
    onVideoAdImpression: (view: View?, adUrl: String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onReplyIntent: (discoverTimelineItem: DiscoverTimelineItem) -> Unit,
    onLikeIntent: (discoverTimelineItem: DiscoverTimelineItem) -> Unit,
    onBookmarkIntent: (discoverTimelineItem: DiscoverTimelineItem) -> Unit,
    onUpvoteIntent: (discoverTimelineItem: DiscoverTimelineItem) -> Unit,
    onDownvoteIntent: (discoverTimelineItem: DiscoverTimelineItem) -> Unit,
    onVotePoll: (discoverTimelineItem: DiscoverTimelineItem) -> Unit,
    onMuteConversationIntent: (discoverTimelineItem: DiscoverTimelineItem) -> Unit,
    onNotInterestedInThisItemIntent: (discoverTimelineItem: DiscoverTimelineItem) -> Unit,
    onAdClickedIntent: (ad: Ad) -> Unit,
    onFollowUserIntent: (userRelationship: UserRelationship) -> Unit,
    onVisibleItemsChanged: (visibleItems: List<String>) -> Unit,
) {
    // Keyed on useAltText so that flipping the flag picks the other string; an unkeyed remember
    // would keep the first choice for the life of this composition. The chosen string becomes the
    // empty-state icon's content description.
    val emptyTextResId = remember(useAltText) {
        if (useAltText) {
            R.string.profile_replies_empty_alt
        } else {
            R.string.profile_replies_empty
        }
    }
    // Only LOADING counts as loading and only FAILED counts as an error; any other LoadingState
    // falls through to the empty or content layout.
    val isLoading = uiState.loadingState == LoadingState.LOADING
    val isError = uiState.loadingState == LoadingState.FAILED
    // Emptiness looks only at the list, so it is also true before the first page arrives, while
    // isLoading may be true at the same time.
    val isEmptyFeed = uiState.replies.isEmpty()
    // Created outside the content lambda so the scroll position is kept while the tab switches
    // between loading, error and content. The same instance goes to repliesFeed and
    // OnBottomReached, so load-more watches the list that is actually shown.
    val lazyListState = rememberLazyListState()

    UiStateOrContent(isLoading) {
        // The feed gets the caller's padding plus 16dp extra at the top. OnBottomReached sits
        // inside the content lambda, so onLoadMore can fire only while that lambda is composed.
        layoutErrorEmptyOrContent(
            showError = isError,
            showEmptyFeed = isEmptyFeed,
            errorContent = {
                StandardGenericError(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 44.dp),
                    onTryAgainClicked = onTryAgain,
                )
            },
            emptyContent = {
                SecondaryEmptyState(
                    iconContentDescription = stringResource(emptyTextResId),
                    icon = emptyRepliesIcon(),
                    iconTheme = EmptyStateIconTheme.Neutral,
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                )
            },
            loadingContent = { DiscoverFeedPlaceholderContent() },
            onContentStateChanged = { },
            content = {
                repliesFeed(
                    timelineItems = uiState.replies,
                    profileTabType = ProfileTabType.REPLIES,
                    contentPadding = paddingValues.addPaddingValues(PaddingValues(top = 16.dp)),
                    userRelationships = relationshipsUiState.userRelationships,
                    groupRelationships = relationshipsUiState.groupRelationships,
                    lazyListState = lazyListState,
                    adAVPEntryId = uiState.adScopeKey,
                    onImageClicked = onImageClicked,
                    onVideoAdImpression = onVideoAdImpression,
                    onShowAdExpiredBannerError = onShowAdExpiredBannerError,
                    isLoadSensitiveMedia = rememberLoadSensitiveMedia(),
                    onShowDialog = onShowDialog,
                    showHasReplies = true,
                    navAnchor = CompositionLocalDefaults.localNavAnchorHeight.current.value,
                    adPreviewType = AdImpressionSource.PROFILE,
                    analyticsPage = UserProfileScreen.routeSuffix,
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
                    onUpFrameListener = { },
                    onReplay = { },
                )

                OnBottomReached(
                    lazyListState = lazyListState,
                    buffer = 3,
                    onBottomReached = onLoadMore,
                )
            },
        )
    }
}

// Fades the new state in after a short delay while the old one fades out.
private val createUiStateOrContentSpec: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    fadeIn(
        animationSpec = tween(
            durationMillis = 220,
            delayMillis = 90,
        ),
    ) togetherWith fadeOut(
        animationSpec = tween(
            durationMillis = 90,
        ),
    )
}
