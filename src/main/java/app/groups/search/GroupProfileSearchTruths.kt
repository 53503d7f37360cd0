/*
 * Renders post search results on a group profile. GroupProfileSearchTruths derives an empty flag
 * from the list and passes everything, together with visible, to a_2.d, whose block calls
 * searchBody. searchBody gives UiStateOrContent four slots (a spinner, an empty message, a retry
 * error view and the result feed) plus a fade from uiStateSpec. truthsList wraps TruthFeed in
 * group context and ties paging to the same LazyListState through OnBottomReached. Every
 * interaction callback is threaded unchanged through all three layers, so adding one means
 * touching each signature.
 */
package app.groups.search

import android.support.v4.media.session.a_2
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.chat.model.Attachment
import app.chat.model.AttachmentProperties
import app.chat.model.Identified
import app.chat.model.TruthUIModel
import app.compose.ui.OnBottomReached
import app.compose.ui.addPaddingValues
import app.feed.TruthFeed
import app.lazy.LocalContentInset
import app.lazy.StandardGenericError
import app.navigation.routes.GroupsGraph
import app.preferences.PreferencesManager
import app.sensitive.rememberShowSensitive
import app.ui.basic.primaryEmptyState
import app.ui.state.RelationshipState
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.data.models.AdImpressionSource

/**
 * Error slot content for searchBody: a StandardGenericError inset 24 dp at start and end and 44 dp
 * from the top. Its onRetry is whatever searchBody passes, which is the caller's onTryAgain.
 */
@Composable
private fun spacer(onRetry: () -> Unit) {
    StandardGenericError(modifier = Modifier.padding(start = 24.dp, top = 44.dp, end = 24.dp), onRetry = onRetry)
}

/**
 * Used as the transitionSpec lambda in searchBody, with the receiver scope passed in as this.
 * transitionSpecs never reads scope's initial or target state, so the same fade is returned
 * whichever states are being switched.
 */
fun uiStateSpec(scope: AnimatedContentTransitionScope<*>): ContentTransform = transitionSpecs(scope)

private fun transitionSpecs(scope: AnimatedContentTransitionScope<*>): ContentTransform {
    // The 90 ms delay equals the exit duration, so the incoming state does not overlap the
    // outgoing one. The outgoing state fades out over 0–90 ms, and the incoming one fades in over
    // 90–310 ms (90 + 220).
    val enterTransition: EnterTransition = fadeIn(animationSpec = tween(durationMillis = 220, delayMillis = 90))
    val exitTransition: ExitTransition = fadeOut(animationSpec = tween(durationMillis = 90))

    // togetherWith combines both halves into one ContentTransform. It is the delay above, not this
    // call, that keeps them sequential.
    return enterTransition togetherWith exitTransition
}

/**
 * Result feed: a TruthFeed marked as group context rather than profile context. Ads are attributed
 * to AdImpressionSource.GROUP, and tracking is tagged with the group-profile-search route suffix.
 * User and group relationship maps are read out of relationshipsUiState here, so callers pass the
 * whole state object.
 */
@Composable
private fun truthsList(
    paddingValues: PaddingValues,
    relationshipsUiState: RelationshipState,
    truths: List<Identified>,
    adScopeKey: String,
    onImageClicked: (Identified, String, List<Attachment>, Int) -> Unit,
    onVideoAdImpression: (String, AttachmentProperties) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onShowDialog: (TruthUIModel) -> Unit,
    onReplyIntent: (TruthUIModel) -> Unit,
    onLikeIntent: (TruthUIModel) -> Unit,
    onBookmarkIntent: (TruthUIModel) -> Unit,
    onUpvoteIntent: (TruthUIModel) -> Unit,
    onDownvoteIntent: (TruthUIModel) -> Unit,
    onVotePoll: (TruthUIModel) -> Unit,
    onMuteConversationIntent: (TruthUIModel) -> Unit,
    onNotInterestedInThisItemIntent: (TruthUIModel) -> Unit,
    onAdClickedIntent: (TruthUIModel) -> Unit,
    onFollowUserIntent: (TruthUIModel) -> Unit,
    onVisibleItemsChanged: (List<Int>) -> Unit,
    onJoinGroupIntent: (TruthUIModel) -> Unit,
    onLeaveGroupIntent: (TruthUIModel) -> Unit,
    onLoadMore: () -> Unit,
) {
    // Remembered so the scroll position survives recompositions when truths changes. It must be
    // the same instance given to TruthFeed and OnBottomReached; otherwise the paging trigger would
    // watch a list that is never scrolled.
    val lazyListState = rememberLazyListState()
    // The caller's paddingValues are merged through addPaddingValues with an extra 16 dp top
    // PaddingValues before reaching the feed. Sensitive-content visibility and the content inset
    // are read here from rememberShowSensitive and LocalContentInset rather than taken as
    // parameters.
    TruthFeed(
        truths = truths,
        paddingValues = paddingValues.addPaddingValues(PaddingValues(top = 16.dp)),
        userRelationships = relationshipsUiState.userRelationships,
        groupRelationships = relationshipsUiState.groupRelationships,
        lazyListState = lazyListState,
        adScopeKey = adScopeKey,
        onImageClicked = onImageClicked,
        onVideoAdImpression = onVideoAdImpression,
        onShowAdExpiredBannerError = onShowAdExpiredBannerError,
        showSensitive = rememberShowSensitive(),
        onShowDialog = onShowDialog,
        isGroupContext = true,
        isProfileContext = false,
        contentInset = LocalContentInset.current,
        source = AdImpressionSource.GROUP,
        trackingSurface = GroupsGraph.GroupProfile.GroupProfileSearch.routeSuffix(),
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
    // Paging trigger reading the same lazyListState that TruthFeed scrolls. The 3 is passed
    // through as given. Fetching more results, and appending them to truths, is left entirely to
    // onLoadMore.
    OnBottomReached(lazyListState, 3, onLoadMore = onLoadMore)
}

/**
 * Switches between search result states. loading and isEmpty go straight to UiStateOrContent,
 * which chooses among the slots below. This function holds no state of its own and only forwards
 * callbacks to truthsList.
 */
@Composable
fun searchBody(
    loading: Boolean,
    isEmpty: Boolean,
    onTryAgain: () -> Unit,
    paddingValues: PaddingValues,
    relationshipsUiState: RelationshipState,
    truths: List<Identified>,
    adScopeKey: String,
    onImageClicked: (Identified, String, List<Attachment>, Int) -> Unit,
    onVideoAdImpression: (String, AttachmentProperties) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onShowDialog: (TruthUIModel) -> Unit,
    onReplyIntent: (TruthUIModel) -> Unit,
    onLikeIntent: (TruthUIModel) -> Unit,
    onBookmarkIntent: (TruthUIModel) -> Unit,
    onUpvoteIntent: (TruthUIModel) -> Unit,
    onDownvoteIntent: (TruthUIModel) -> Unit,
    onVotePoll: (TruthUIModel) -> Unit,
    onMuteConversationIntent: (TruthUIModel) -> Unit,
    onNotInterestedInThisItemIntent: (TruthUIModel) -> Unit,
    onAdClickedIntent: (TruthUIModel) -> Unit,
    onFollowUserIntent: (TruthUIModel) -> Unit,
    onVisibleItemsChanged: (List<Int>) -> Unit,
    onJoinGroupIntent: (TruthUIModel) -> Unit,
    onLeaveGroupIntent: (TruthUIModel) -> Unit,
    onLoadMore: () -> Unit,
) {
    // emptyContent uses the raw paddingValues, without the extra 16 dp top that truthsList adds
    // for the feed. errorContent is supplied here, but no error flag is passed, so when it appears
    // is decided inside UiStateOrContent.
    UiStateOrContent(
        loading = loading,
        emptyVisible = isEmpty,
        errorContent = { spacer(onRetry = onTryAgain) },
        emptyContent = { emptyState(paddingValues) },
        loadingContent = { CircularProgressIndicator() },
        transitionSpec = { uiStateSpec(this) },
        content = {
            truthsList(
                paddingValues = paddingValues,
                relationshipsUiState = relationshipsUiState,
                truths = truths,
                adScopeKey = adScopeKey,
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
                onLoadMore = onLoadMore,
            )
        },
    )
}

/**
 * Empty-results message built from the group search empty title and subtitle string resources. It
 * is padded by the caller's insets so it clears the same surrounding chrome as the feed.
 */
@Composable
private fun emptyState(paddingValues: PaddingValues) {
    primaryEmptyState(
        modifier = Modifier.padding(paddingValues),
        title = stringResource(R.string.group_search_empty_title),
        subtitle = stringResource(R.string.group_search_empty_subtitle),
    )
}

/**
 * Top-level entry for group profile search results. It owns no state and derives only the empty
 * flag; all other inputs and callbacks are forwarded to searchBody.
 */
@Composable
fun GroupProfileSearchTruths(
    visible: Boolean,
    loading: Boolean,
    adScopeKey: String,
    relationshipsUiState: RelationshipState,
    truths: List<Identified>,
    paddingValues: PaddingValues,
    preferencesManager: PreferencesManager,
    onLoadMore: () -> Unit,
    onTryAgain: () -> Unit,
    onShowDialog: (TruthUIModel) -> Unit,
    onImageClicked: (Identified, String, List<Attachment>, Int) -> Unit,
    onVideoAdImpression: (String, AttachmentProperties) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onReplyIntent: (TruthUIModel) -> Unit,
    onLikeIntent: (TruthUIModel) -> Unit,
    onBookmarkIntent: (TruthUIModel) -> Unit,
    onUpvoteIntent: (TruthUIModel) -> Unit,
    onDownvoteIntent: (TruthUIModel) -> Unit,
    onVotePoll: (TruthUIModel) -> Unit,
    onMuteConversationIntent: (TruthUIModel) -> Unit,
    onNotInterestedInThisItemIntent: (TruthUIModel) -> Unit,
    onAdClickedIntent: (TruthUIModel) -> Unit,
    onFollowUserIntent: (TruthUIModel) -> Unit,
    onVisibleItemsChanged: (List<Int>) -> Unit,
    onJoinGroupIntent: (TruthUIModel) -> Unit,
    onLeaveGroupIntent: (TruthUIModel) -> Unit,
) {
    // Emptiness comes from the list itself rather than a separate flag. loading and isEmpty can
    // both be true at once, for example with an empty list while a request is in flight. Which
    // slot wins is then decided by UiStateOrContent, not here.
    val isEmpty = truths.isEmpty()
    // visible is handed to a_2.d together with the content block, and searchBody is composed only
    // from inside that block.
    a_2.d(visible) {
        searchBody(
            loading = loading,
            isEmpty = isEmpty,
            onTryAgain = onTryAgain,
            paddingValues = paddingValues,
            relationshipsUiState = relationshipsUiState,
            truths = truths,
            adScopeKey = adScopeKey,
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
            onLoadMore = onLoadMore,
        )
    }
}
