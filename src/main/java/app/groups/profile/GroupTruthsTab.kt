/*
 * Renders a group's post feed inside a tab and picks what to show from the load state, the list
 * and the caller's other-state flag. UiStateOrContent chooses between a retry error, an empty
 * state, the caller's other content, a loading view and the feed, and cross-fades between them.
 * One remembered LazyListState is shared by the scroll reporter, the two scroll-to-top effects,
 * BookmarksFeedContent and OnBottomReached, so all of them see the same position. User intents go
 * straight through to the feed, and only opening media is wrapped here.
 */
package app.groups.profile

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.model.AdContext
import app.chat.model.Identified
import paging.OnBottomReached
import app.ui.layout.plus
import app.feed.BookmarksFeedContent
import app.lazy.LocalFeedPadding
import app.lazy.StandardGenericError as standardGenericError
import app.mediaviewer.MediaOpener
import app.navhost.NavHandler
import locals.LocalNavHandler
import app.navigation.routes.GroupsGraph
import app.preferences.PreferencesManager
import app.ui.window.isLargeScreen
import app.resources.StringResources
import app.ui.basic.FullWidthLoadingView as fullWidthLoadingView
import app.ui.basic.primaryEmptyState
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * Captures the composition's context and NavHandler so the feed's media callback can open a viewer
 * without knowing either.
 */
private fun openStatusDetail(context: Context, navHandler: NavHandler, status: String, media: List<MediaAttachment>, index: Int, adContext: AdContext?) {
    MediaOpener.openMedia(context, navHandler, status, media, index, adContext)
}

private fun uiStateOrContentSpec(scope: AnimatedContentTransitionScope<*>): ContentTransform {
    // The fade-in waits 90ms, which is exactly as long as the fade-out takes, so the old state is
    // gone before the new one appears. The whole switch takes 310ms.
    val enter: EnterTransition = fadeIn(tween(220, delayMillis = 90))
    val exit: ExitTransition = fadeOut(tween(90))
    return ContentTransform(enter, exit)
}

/**
 * Invokes the callback and does nothing else.
 */
private fun runNoArgAction(action: () -> Unit) {
    action()
}

// True while the first or second item is at the top and the list is scrolled less than 100px into the second one.
private fun isBelowThreshold(state: LazyListState): Boolean {
    return state.firstVisibleItemIndex <= 1 && (state.firstVisibleItemIndex == 0 || state.firstVisibleItemScrollOffset < 100)
}

@Composable
fun GroupTruthsTab(
    uiLoadingState: LoadingState,
    statuses: List<Identified>,
    padding: PaddingValues,
    scrollToTopTrigger: Long,
    forceScrollToTopTrigger: Long = 0L,
    userRelationships: Map<String, UserRelationship>,
    groupRelationships: Map<String, GroupRelationship>,
    preferencesManager: PreferencesManager,
    adScopeKey: String,
    onShowDialog: (Any) -> Unit,
    onBottomReached: () -> Unit,
    modifier: Modifier = Modifier,
    modifier2: Modifier = Modifier,
    onTryAgain: () -> Unit,
    onVideoAdImpression: (Any, Any) -> Unit,
    onReplyIntent: (Any) -> Unit,
    onLikeIntent: (Any) -> Unit,
    onBookmarkIntent: (Any) -> Unit,
    onUpvoteIntent: (Any) -> Unit,
    onDownvoteIntent: (Any) -> Unit,
    onVotePoll: (Any) -> Unit,
    onMuteConversationIntent: (Any) -> Unit,
    onNotInterestedInThisItemIntent: (Any) -> Unit,
    onAdClickedIntent: (Any) -> Unit,
    onFollowUserIntent: (Any) -> Unit,
    onVisibleItemsChanged: (Any) -> Unit,
    onJoinGroupIntent: (Any) -> Unit,
    onLeaveGroupIntent: (Any) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    showOtherState: Boolean,
    otherStateContent: @Composable () -> Unit,
    onScrollPositionChanged: (Int, Int) -> Unit = { _, _ -> },
) {
    // These two values are read during composition and kept by the media lambda, which runs later
    // from clicks.
    val context = LocalContext.current
    val navHandler = LocalNavHandler.current
    val listState = rememberLazyListState()
    // Reports every change of the first visible item index and its scroll offset.
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the pair differs from the last one. Collection stops when
        // this composable leaves or listState changes.
        snapshotFlow { Pair(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) }
            .collect { (index, offset) -> onScrollPositionChanged(index, offset) }
    }
    // derivedStateOf triggers recomposition only when the Boolean flips, not on every scrolled
    // pixel. Examples: index 0 at any offset is true, index 1 at 50px is true, index 1 at 150px is
    // false, and index 2 is false.
    val isBelow by remember { derivedStateOf { isBelowThreshold(listState) } }
    // Scrolls back to the top only when the user is already close to it.
    LaunchedEffect(scrollToTopTrigger) {
        // The value 0 is the default and initial trigger, so it never scrolls. The effect reruns
        // only when the trigger value changes, and isBelow is read once when it starts.
        if (scrollToTopTrigger > 0L && isBelow) {
            listState.animateScrollToItem(0)
        }
    }
    // This ignores isBelow and scrolls from any position, as long as a new positive value arrives.
    LaunchedEffect(forceScrollToTopTrigger) {
        if (forceScrollToTopTrigger > 0L) {
            listState.animateScrollToItem(0)
        }
    }
    // modifier styles only this outer Box. modifier2 goes only to the empty-state composable.
    Box(modifier = modifier.fillMaxWidth()) {
        // This flag, which UiStateOrContent takes first, is true only for FAILED. It sits beside
        // the TruthsRetry lambda.
        val showLoading = uiLoadingState == LoadingState.FAILED
        // An empty list counts as empty only when nothing is loading or refreshing. So during a
        // first fetch or a refresh with no posts yet, this flag stays false.
        val isEmpty = statuses.isEmpty() && uiLoadingState != LoadingState.REFRESHING && uiLoadingState != LoadingState.LOADING
        UiStateOrContent(
            showLoading,
            isEmpty,
            showOtherState,
            { TruthsRetry(onTryAgain) },
            { TruthsProgress(modifier2) },
            otherStateContent,
            loadingState = { Box { GroupTruthsTabDrawIcon() } },
            transitionSpec = { uiStateOrContentSpec(this) },
        ) {
            // The imported plus operator combines the caller's padding with an extra 16dp top
            // inset.
            val contentPadding = padding + PaddingValues(top = 16.dp)
            // This is recomputed on each composition of the content and passed as the feed's
            // positional large-screen flag.
            val preferenceEnabled = isLargeScreen()
            val feedPadding = LocalFeedPadding.current
            val route = GroupsGraph.route()
            // The group feed uses isGroupFeed = true and hides the group header. Every intent
            // lambda is forwarded unchanged.
            BookmarksFeedContent(
                statuses,
                contentPadding,
                userRelationships,
                groupRelationships,
                listState,
                adScopeKey,
                { status: String, media: List<MediaAttachment>, index: Int, adContext: AdContext? ->
                    openStatusDetail(context, navHandler, status, media, index, adContext)
                },
                onVideoAdImpression,
                onShowAdExpiredBannerError,
                preferenceEnabled,
                onShowDialog,
                isGroupFeed = true,
                showGroupHeader = false,
                bottomPadding = feedPadding,
                screenRoute = route,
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
            // Uses the same listState as the feed, so the bottom check follows the list the user
            // is scrolling.
            OnBottomReached(listState, 3) { runNoArgAction(onBottomReached) }
        }
    }
}

@Composable
private fun BoxScope.GroupTruthsTabDrawIcon() {
    // Horizontal 24dp padding keeps the loading view inset from the edges.
    val mod = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
    // fillMaxWidth spans the Box's width and lets the view's own height give the Box its size.
    fullWidthLoadingView(stringResource(StringResources.loading), mod)
}

@Composable
private fun TruthsRetry(onTryAgain: () -> Unit) {
    // Retry calls onTryAgain directly, and the caller has to change the load state to leave the
    // error.
    standardGenericError(Modifier.padding(start = 24.dp, top = 40.dp, end = 24.dp), onRetry = onTryAgain)
}

@Composable
private fun TruthsProgress(modifier: Modifier) {
    // This is the empty-state view, titled with the emptyTruths string. fillMaxWidth is added
    // after the caller's modifier2.
    primaryEmptyState(
        title = stringResource(StringResources.emptyTruths),
        modifier = modifier.fillMaxWidth()
    )
}
