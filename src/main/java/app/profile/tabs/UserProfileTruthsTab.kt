/*
 * Renders a profile's truths tab as a series of state gates around a scrolling feed.
 * UserProfileTruthsTab derives loading, error and empty flags from TruthsTabState. It passes them,
 * with the callbacks, down through ProfileTruthsContent to ProfileTruthsList. ProfileTruthsList
 * owns one LazyListState, which the feed, the scroll-position reporter, the scroll-to-top effect
 * and the bottom-reached pager all share. The two small composables below build the error and
 * empty placeholders, and createUiStateSpec supplies the fade passed as the transition spec.
 */
package app.profile.tabs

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.preferences.PreferencesManager
import app.profile.TruthsTabState
import app.ui.basic.EmptyStateIconTheme
import app.lazy.StandardGenericError
import emptystate.secondaryEmptyState
import app.ui.state.RelationshipState
import app.ui.state.UiStateContent
import app.compose.ui.OnBottomReached
import app.ui.layout.plus
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthBasicUser
import feed.Ad
import feed.PollVote
import feed.Status
import viewer.MediaOrigin

/**
 * The only derived values are the three flags and the empty-text resource, and every callback is
 * forwarded unchanged. visibleAdMs defaults to 0, which never triggers the scroll-to-top effect,
 * and onScrollPositionChanged defaults to a no-op.
 */
@Composable
fun UserProfileTruthsTab(
    uiState: TruthsTabState,
    relationshipsUiState: RelationshipState,
    paddingValues: PaddingValues,
    preferencesManager: PreferencesManager,
    showLoading: Boolean,
    visibleAdMs: Long = 0L,
    onLoadMore: () -> Unit,
    onTryAgain: () -> Unit,
    onShowDialog: (Pair<String, String>) -> Unit,
    onImageClicked: (String, List<MediaAttachment>, Int, MediaOrigin?) -> Unit,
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
    onVideoAdImpression: (Ad, Long) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onScrollPositionChanged: (Int, Int) -> Unit = { _, _ -> }
) {
    // Message shown when the tab has no truths
    val emptyTextRes = remember(showLoading) {
        // A true showLoading selects no_truths_empty and a false one selects no_truths_empty_user;
        // keyed on showLoading, the choice is redone only when that flag flips.
        if (showLoading) R.string.no_truths_empty else R.string.no_truths_empty_user
    }
    // REFRESHING counts as loading too, so a refresh passes loading = true to UiStateContent just
    // as a first load does.
    val isLoading = uiState.loadingState == LoadingState.LOADING ||
            uiState.loadingState == LoadingState.REFRESHING
    val isError = uiState.loadingState == LoadingState.FAILED
    // Emptiness comes from the list alone, independent of loadingState: a FAILED load with truths
    // already present gives error true and empty false, and both flags go down together.
    val isEmpty = uiState.truths.isEmpty()

    UiStateContent(
        loading = isLoading,
        content = {
            ProfileTruthsContent(
                error = isError,
                empty = isEmpty,
                onTryAgain = onTryAgain,
                emptyTextRes = emptyTextRes,
                onScrollPositionChanged = onScrollPositionChanged,
                visibleAdMs = visibleAdMs,
                uiState = uiState,
                paddingValues = paddingValues,
                relationshipsUiState = relationshipsUiState,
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
                onLoadMore = onLoadMore
            )
        }
    )
}

/**
 * Adds the error and empty gates between the outer loading gate and the list, and holds no state
 * of its own.
 */
@Composable
private fun ProfileTruthsContent(
    error: Boolean,
    empty: Boolean,
    onTryAgain: () -> Unit,
    emptyTextRes: Int,
    onScrollPositionChanged: (Int, Int) -> Unit,
    visibleAdMs: Long,
    uiState: TruthsTabState,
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
    // The loading slot is an empty lambda because the loading flag is already consumed by
    // UiStateContent one level up.
    UiStateOrContent(
        isError = error,
        isEmpty = empty,
        errorState = {
            ProfileTabIcon(onTryAgain = onTryAgain)
        },
        emptyState = {
            ProfileEmptyIcon(text = emptyTextRes)
        },
        loadingState = {},
        transitionSpec = { createUiStateSpec() }
    ) {
        ProfileTruthsList(
            onScrollPositionChanged = onScrollPositionChanged,
            visibleAdMs = visibleAdMs,
            uiState = uiState,
            relationshipsUiState = relationshipsUiState,
            paddingValues = paddingValues,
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
            onLoadMore = onLoadMore
        )
    }
}

/**
 * Owns the scroll state and the side effects tied to it, then renders ProfileTabFeed and sets up
 * paging on that same state.
 */
@Composable
private fun ProfileTruthsList(
    onScrollPositionChanged: (Int, Int) -> Unit,
    visibleAdMs: Long,
    uiState: TruthsTabState,
    relationshipsUiState: RelationshipState,
    paddingValues: PaddingValues,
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
    // One LazyListState, remembered across recompositions, is shared by the feed, both effects and
    // OnBottomReached, so they all read and move the same scroll position.
    val lazyListState = rememberLazyListState()
    // Reports the first visible item index and its scroll offset
    LaunchedEffect(lazyListState) {
        // Keyed only on the remembered list state, this collection starts once and lasts until the
        // composable leaves. The onScrollPositionChanged captured at launch stays in use even if a
        // new lambda is passed later.
        CountsCollector(lazyListState, onScrollPositionChanged).loadCounts()
    }
    // Restarts whenever visibleAdMs changes: going from 0 to 1500 scrolls to item 0, 1500 to 2000
    // scrolls again, and 2000 to 0 does nothing. Recomposing with the same value does not rerun
    // it.
    LaunchedEffect(visibleAdMs) {
        DelayedScrollCollector(visibleAdMs, lazyListState).run()
    }
    // The feed's content padding is the caller's padding combined, through the plus operator from
    // app.ui.layout, with an extra 16dp at the top.
    ProfileTabFeed(
        items = uiState.truths,
        contentPadding = paddingValues + PaddingValues(top = 16.dp),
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

    // This uses the same list state that the feed scrolls, so onLoadMore follows this feed's
    // position.
    lazyListState.OnBottomReached(
        buffer = 3,
        loadMore = onLoadMore
    )
}

@Composable
private fun ProfileTabIcon(
    onTryAgain: () -> Unit
) {
    // Padding is 24dp at the sides and 44dp on top, with none at the bottom, and retry is routed
    // to the caller's onTryAgain.
    StandardGenericError(
        modifier = Modifier.padding(
            start = 24.dp,
            top = 44.dp,
            end = 24.dp
        ),
        onRetry = onTryAgain
    )
}

@Composable
private fun ProfileEmptyIcon(
    text: Int
) {
    // text is a string resource id resolved at composition time; subtitle is passed as null and
    // the neutral icon theme is used at full width.
    secondaryEmptyState(
        text = stringResource(text),
        subtitle = null,
        icon = EmptyStateIconTheme.Neutral,
        modifier = Modifier
            .fillMaxWidth(),
    )
}

// Fades the new state in after a short delay while the old one fades out
private fun createUiStateSpec(): ContentTransform {
    // The old state fades out over 0–90 ms and the new one fades in from 90 to 310 ms (220 ms
    // after a 90 ms delay), so the two fades never overlap.
    return fadeIn(animationSpec = tween(220, delayMillis = 90)) togetherWith
            fadeOut(animationSpec = tween(90))
}
