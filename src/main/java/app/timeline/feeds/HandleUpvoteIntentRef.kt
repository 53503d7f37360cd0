/*
 * Wraps FeedViewModel.handleUpvoteIntent as a function object, where invoke passes each Upvote
 * intent through handleUpvoteIntent2 to the bound view model.
 */
package app.timeline.feeds

import com.torletor.core.ui.timeline.intent.TruthIntent

private class HandleUpvoteIntentRef(
    private val receiver: FeedViewModel
): Function1<TruthIntent.Upvote, Unit> {
    fun handleUpvoteIntent2(p0: TruthIntent.Upvote) {
        receiver.handleUpvoteIntent(p0)
    }

    override fun invoke(p0: TruthIntent.Upvote) {
        handleUpvoteIntent2(p0)
    }
}
