/*
 * Wraps FeedViewModel.handleNotInterestedInThisItemIntent as a one-argument function, where invoke
 * passes each NotInterestedInThisItem intent through handleNotInterestedInThisItemIntent2 to the
 * view model it was built with.
 */
package app.timeline.feeds

import com.torletor.core.ui.timeline.intent.TruthIntent

private class HandleNotInterestedIntentRef(
    private val receiver: FeedViewModel
): Function1<TruthIntent.NotInterestedInThisItem, Unit> {
    fun handleNotInterestedInThisItemIntent2(p0: TruthIntent.NotInterestedInThisItem) {
        receiver.handleNotInterestedInThisItemIntent(p0)
    }

    override fun invoke(p0: TruthIntent.NotInterestedInThisItem) {
        handleNotInterestedInThisItemIntent2(p0)
    }
}
