/*
 * Holds small function objects that forward UI callbacks to FeedsViewModel and FeedViewModel, plus
 * suspend blocks that run inside a caller's coroutine scope. Each function adapter keeps one view
 * model and passes its arguments straight to one method, so a view model method can be handed over
 * wherever a plain lambda type is expected. The coroutine classes read Compose or pager state.
 * RouteLoadCoroutine watches the feeds UI state and navigates to onboarding, two classes move a
 * PagerState to a page, and ScrollAnimationsCoroutine runs two top app bar animations side by side
 * and waits for both.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.timeline.feeds

import androidx.compose.animation.core.animate
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import core.navigation.Navigator
import app.navigation.routes.FeedsRoute
import appstate.AppStateManager
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.chat.model.AdContext
import com.torletor.core.data.models.feeds.Feed
import com.torletor.core.ui.timeline.intent.TruthIntent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TopAppBarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

object FeedsComposables {

    /**
     * Implements Function1 directly, so an instance can be passed where an (Int) -> Unit callback
     * is expected, and the Int reaches selectFeed unchanged.
     */
    class SetSelectedFeedAdapter(private val receiver: FeedsViewModel) :
        Function1<Int, Unit> {

        override fun invoke(arg0: Int) = receiver.selectFeed(arg0)
    }

    class MarkFeedSeenAdapter(private val receiver: FeedsViewModel) :
        Function1<Feed, Unit> {

        override fun invoke(arg0: Feed) = receiver.markFeedSeen(arg0)
    }

    class DismissOsUpdateAdapter(private val receiver: FeedsViewModel) :
        Function0<Unit> {

        override fun invoke() = receiver.dismissFeedsPrompt()
    }
    class LoadDataAdapter(private val receiver: FeedViewModel) :
        Function2<Feed, Boolean, Unit> {

        /**
         * The Boolean is passed by name as isRefreshing, so true marks the call as a refresh of
         * the given feed.
         */
        override fun invoke(p1: Feed, p2: Boolean) = receiver.refreshFeed(p1, isRefreshing = p2)
    }
    class SendAdImpressionAdapter(private val receiver: FeedViewModel) :
        Function2<AdContext, String, Unit> {

        override fun invoke(ctx: AdContext, type: String) = receiver.trackAdImpression(ctx, type)
    }
    class SetScrollToTopAdapter(private val receiver: FeedViewModel) :
        Function1<Boolean, Unit> {

        override fun invoke(p1: Boolean) = receiver.setScrollToTop(p1)
    }

    class ShowAdExpiredBannerAdapter(private val receiver: FeedViewModel) :
        Function0<Unit> {

        override fun invoke() = receiver.showInfoBarMessage()
    }

    class TruthPillScrollAdapter(private val receiver: FeedViewModel) :
        Function1<Float, Unit> {

        override fun invoke(p1: Float) = receiver.scrollBy(p1)
    }

    class RefreshFeedAdapter(private val receiver: FeedViewModel) :
        Function0<Unit> {

        override fun invoke() = receiver.reloadFeedOrScrollToTop()
    }

    class SetFeedAdapter(private val receiver: FeedViewModel) :
        Function1<Feed, Unit> {

        override fun invoke(p1: Feed) = receiver.setFeed(p1)
    }

    class UpdateScrollPositionAdapter(private val receiver: FeedViewModel) :
        Function2<Int, Int, Unit> {
        /**
         * Index and offset are forwarded in the same order they arrive.
         */
        override fun invoke(index: Int, offset: Int) {
            receiver.setScrollPosition(index, offset)
        }
    }

    class MarkAnnouncementSeenAdapter(private val receiver: FeedViewModel) : (TruthIntent.MarkAnnouncementSeen) -> Unit {
        override fun invoke(intent: TruthIntent.MarkAnnouncementSeen) {
            receiver.handleMarkAnnouncementSeenIntent(intent)
        }
    }

    class LeaveGroupAdapter(private val receiver: FeedViewModel) : (String) -> Unit {
        override fun invoke(id: String) {
            receiver.leaveGroup(id)
        }
    }

    /**
     * Size is read from the wrapped list on every access rather than stored, so it follows any
     * later change in that list.
     */
    class ListSizeAdapter(private val receiver: List<*>) {
        val size: Int get() = receiver.size
    }

    // Opens the group reactions onboarding once the feeds have loaded and the sheet is requested.
    class RouteLoadCoroutine(
        private val uiState: State<FeedsState>,
        private val feedsViewModel: FeedsViewModel,
        private val feedsState: State<Navigator>
    ) : suspend (CoroutineScope) -> Unit {

        /**
         * snapshotFlow reruns shouldNavigate whenever the read state changes and emits only values
         * that differ from the last one. Navigation therefore fires on each change from false to
         * true, not again while the value stays true.
         */
        override suspend fun invoke(dispatcher: CoroutineScope) {
            snapshotFlow { shouldNavigate(uiState) }
                .collect { shouldNavigate ->
                    if (shouldNavigate) {
                        // launchSingleTop keeps a second copy of the onboarding route from being
                        // stacked when it is already on top.
                        feedsState.value.navigateTo(FeedsRoute.GroupReactionsOnboardRoute.GroupReactionsOnboardInstance) {
                            launchSingleTop = true
                        }
                        // collect never ends by itself, so this block keeps running until its
                        // scope is cancelled.
                        feedsViewModel.showEmptyState()
                    }
                }
        }

        private fun shouldNavigate(uiState: State<FeedsState>): Boolean {
            // The cast throws ClassCastException if the UI state is any FeedsState other than
            // State, so this flow must only run once the state is FeedsState.State.
            val state = uiState.value as FeedsState.State
            // A state that is still loading with the sheet flag set yields false, so navigation
            // waits until loading reaches SUCCEEDED.
            return state.loadingState == LoadingState.SUCCEEDED && state.showGroupReactionsOnboardBottomSheet
        }
    }

    class RouteInitCoroutine(
        private val appStateManager: AppStateManager,
        private val feedsViewModel: FeedsViewModel
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(dispatcher: CoroutineScope) {
            // Runs once each time the block is invoked and marks whichever feed is selected at
            // that moment.
            feedsViewModel.markSelectedFeedSeen()
        }
    }

    class ScrollToSelectedCoroutine(
        private val listState: PagerState,
        private val feedsState: FeedsState.State,
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(dispatcher: CoroutineScope) {
            // A null initialPageIndex skips the scroll and leaves the pager on its current page.
            // scrollToPage jumps without animation.
            feedsState.initialPageIndex?.let { listState.scrollToPage(it) }
        }
    }

    class ScrollToFeedCoroutine(
        private val listState: PagerState,
        private val feeds: List<Feed>,
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(dispatcher: CoroutineScope) {
            // Jumps without animation to the page of the last feed in the list.
            listState.scrollToPage(feeds.lastIndex)
        }
    }

    class ScrollAnimationFirst(private val state: TopAppBarState) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val delta = state.heightOffset
            // Animates heightOffset from its current value to 0 and writes each frame's value
            // back, so the bar expands fully. For example, an offset of -120 passes through values
            // such as -60 before it reaches 0.
            animate(delta, 0f) { targetOffset, velocity ->
                scrollListBy(state, targetOffset, velocity)
            }
        }

        private fun scrollListBy(state: TopAppBarState, targetOffset: Float, delta: Float) {
            state.heightOffset = targetOffset
        }
    }

    class ScrollAnimationSecond(private val state: TopAppBarState) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val delta = state.heightOffset
            // Same expansion as ScrollAnimationFirst, applied to the second bar's state.
            animate(delta, 0f) { targetOffset, velocity ->
                scrollListBy(state, targetOffset, velocity)
            }
        }

        private fun scrollListBy(state: TopAppBarState, targetOffset: Float, delta: Float) {
            state.heightOffset = targetOffset
        }
    }


    class ScrollAnimationsCoroutine(
        private val first: TopAppBarState,
        private val second: TopAppBarState
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Both animations start as async children of scope and run at the same time. awaitAll
            // suspends until both finish and rethrows if either one fails.
            awaitAll(
                scope.async {
                    ScrollAnimationFirst(first).invoke(scope)
                },
                scope.async {
                    ScrollAnimationSecond(second).invoke(scope)
                }
            )
        }
    }

}
