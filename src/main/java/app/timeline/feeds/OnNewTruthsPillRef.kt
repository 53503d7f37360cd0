/*
 * Wraps FeedViewModel.onNewTruthsPillClicked as a function object, where invoke passes the Feed
 * through onNewTruthsPillClicked2 to the view model.
 */
package app.timeline.feeds

import com.torletor.core.data.models.feeds.Feed

private class OnNewTruthsPillRef(
    private val receiver: FeedViewModel
): Function1<Feed, Unit> {
    fun onNewTruthsPillClicked2(p0: Feed) {
        receiver.onNewTruthsPillClicked(p0)
    }

    override fun invoke(p0: Feed) {
        onNewTruthsPillClicked2(p0)
    }
}
