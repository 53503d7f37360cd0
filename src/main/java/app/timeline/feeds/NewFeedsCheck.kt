package app.timeline.feeds

import com.torletor.core.data.models.feeds.Feed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts a scroll once the current page index has moved past the loaded feeds.
internal suspend fun newFeedsCheck(
    listState: N.G_2,
    feeds: List<Feed>,
    scope: CoroutineScope
    ) {
        // Both checks must pass, so an empty feed list never launches a scroll, whatever k()
        // returns.
        if (listState.k() >= feeds.size && feeds.isNotEmpty()) {
            scope.launch(
                block = ScrollToFeedCoroutine(listState, feeds)
            )
        }
}
