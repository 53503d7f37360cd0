/*
 * Renders a profile's replies list as one of four layouts: a loading view, an error with retry, an
 * empty message or the reply feed, all chosen from a RepliesState. The loading flag, derived from
 * uiState.loadingState, goes to UiStateContent. The error and empty flags go to
 * layoutErrorEmptyOrContent inside it. When the feed is shown, ProfileTabFeed and OnBottomReached
 * share one LazyListState, so nearing the end of the shown list calls onLoadMore with a buffer of
 * 3.
 */
package app.profile.tabs

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.torletor.app.features.discover.layoutErrorEmptyOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthBasicUser
import app.compose.ui.addPaddingValues
import app.lazy.StandardGenericError
import app.profile.RepliesState
import app.ui.basic.EmptyStateIconTheme
import app.ui.state.RelationshipState
import app.ui.state.UiStateContent
import app.preferences.PreferencesManager
import emptystate.secondaryEmptyState
import feed.Ad
import feed.PollVote
import feed.Status
import paging.OnBottomReached
import viewer.MediaOrigin

private val onNoOpString: (String) -> Unit = {
    // Do nothing.
}

private val onIgnoredString: (String) -> Unit = {
    // Do nothing.
}

/**
 * Replies tab of a user profile. UiStateOrContent handles the loading flag first;
 * layoutErrorEmptyOrContent then picks the error, empty or feed layout. Item callbacks are passed
 * to the feed unchanged.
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
    onVisibleItemsChanged: (visibleItems: List<String>) -> Unit,
) {
    // Keyed on useAltText, so the resource id is recomputed only when that flag changes;
    // stringResource in the empty layout resolves it later, e.g. useAltText = true shows
    // profile_replies_empty_alt and false shows profile_replies_empty.
    val emptyTextResId = remember(useAltText) {
        if (useAltText) {
            R.string.profile_replies_empty_alt
        } else {
            R.string.profile_replies_empty
        }
    }
    // Only LOADING counts as loading and only FAILED counts as an error; any other LoadingState
    // value falls through to the empty-or-content choice.
    val isLoading = uiState.loadingState == LoadingState.LOADING
    val isError = uiState.loadingState == LoadingState.FAILED
    // Emptiness is read from the current list alone, independent of loadingState, so a failed
    // first load leaves both isError and isEmptyFeed true and layoutErrorEmptyOrContent decides
    // which of the two layouts wins.
    val isEmptyFeed = uiState.replies.isEmpty()
    // Created outside the content lambda so the scroll position is kept while the tab switches
    // between loading, error and content. The same instance goes to the feed and
    // OnBottomReached, so load-more watches the list that is actually shown.
    val lazyListState = rememberLazyListState()

    // The loading flag is handed over only at this level; everything inside the lambda is the
    // non-loading path.
    UiStateContent(isLoading) {
        // Given isLoading = false and an empty loadingContent, so this inner layout never draws a
        // second loading view; its choice is only between error, empty and the feed plus load-more
        // trigger.
        layoutErrorEmptyOrContent(
            isError = isError,
            isEmpty = isEmptyFeed,
            errorContent = {
                StandardGenericError(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 44.dp),
                    onRetry = onTryAgain,
                )
            },
            emptyContent = {
                secondaryEmptyState(
                    text = stringResource(emptyTextResId),
                    subtitle = null,
                    icon = EmptyStateIconTheme.Neutral,
                    modifier = Modifier.fillMaxWidth(),
                )
            },
            isLoading = false,
            loadingContent = { },
            content = {
                ProfileTabFeed(
                    items = uiState.replies,
                    contentPadding = paddingValues.addPaddingValues(PaddingValues(top = 16.dp)),
                    relationshipsUiState = relationshipsUiState,
                    lazyListState = lazyListState,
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

                OnBottomReached(
                    state = lazyListState,
                    buffer = 3,
                    loadMore = onLoadMore,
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
