/*
 * Tells the splash screen helper the feed is loaded once a startup feed's feed and carousel
 * loading states have both left LOADING.
 */
package app.timeline.feeds

import app.feedutils.isStartupFeed
import com.torletor.core.common.ui.loadingstate.LoadingState
import kotlinx.coroutines.flow.FlowCollector

internal class FeedStateCollector(
    private val feedViewModel: FeedViewModel,
) : FlowCollector<FeedViewModelState> {
    override suspend fun emit(value: FeedViewModelState) {
        with(value) {
            // A null feed never matches, and FAILED counts as finished.
            if (feed?.isStartupFeed() == true && loadingState != LoadingState.LOADING &&
                carouselLoadingState != LoadingState.LOADING
            ) {
                feedViewModel.splashScreenHelper.onFeedLoaded()
            }
        }
    }
}
