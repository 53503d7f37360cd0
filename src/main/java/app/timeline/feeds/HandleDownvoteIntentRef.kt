/*
 * Wraps FeedViewModel.handleDownvoteIntent as a function object, where invoke passes each Downvote
 * intent through handleDownvoteIntent2 to the bound view model.
 */
package app.timeline.feeds

import com.torletor.core.ui.timeline.intent.TruthIntent

private class HandleDownvoteIntentRef(
    private val receiver: FeedViewModel
): Function1<TruthIntent.Downvote, Unit> {
    fun handleDownvoteIntent2(p0: TruthIntent.Downvote) {
        receiver.handleDownvoteIntent(p0)
    }

    override fun invoke(p0: TruthIntent.Downvote) {
        handleDownvoteIntent2(p0)
    }
}
