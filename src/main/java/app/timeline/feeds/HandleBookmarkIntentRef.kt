/*
 * Wraps FeedViewModel.handleBookmarkIntent as a function object, where invoke passes each Bookmark
 * intent through handleBookmarkIntent2 to the bound view model.
 */
package app.timeline.feeds

import com.torletor.core.ui.timeline.intent.TruthIntent

private class HandleBookmarkIntentRef(
    private val receiver: FeedViewModel
): Function1<TruthIntent.Bookmark, Unit> {
    fun handleBookmarkIntent2(p0: TruthIntent.Bookmark) {
        receiver.handleBookmarkIntent(p0)
    }

    override fun invoke(p0: TruthIntent.Bookmark) {
        handleBookmarkIntent2(p0)
    }
}
