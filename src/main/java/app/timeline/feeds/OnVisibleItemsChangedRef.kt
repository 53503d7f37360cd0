/*
 * Wraps FeedViewModel.onVisibleItemsChanged as a one-argument function, where invoke passes each
 * VisibleItemsChanged intent through onVisibleItemsChanged3 to the view model it was built with.
 */
package app.timeline.feeds

import com.torletor.core.ui.timeline.intent.TruthIntent

private class OnVisibleItemsChangedRef(
    private val receiver: FeedViewModel
): Function1<TruthIntent.VisibleItemsChanged, Unit> {
    fun onVisibleItemsChanged3(p0: TruthIntent.VisibleItemsChanged) {
        receiver.onVisibleItemsChanged(p0)
    }

    override fun invoke(p0: TruthIntent.VisibleItemsChanged) {
        onVisibleItemsChanged3(p0)
    }
}
