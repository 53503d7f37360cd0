/*
 * Wraps FeedViewModel.handleReplyIntent as a function object, where invoke passes each Reply
 * intent through handleReplyIntent2 to the view model.
 */
package app.timeline.feeds

import com.torletor.core.ui.timeline.intent.TruthIntent

private class HandleReplyIntentRef(
    private val receiver: FeedViewModel
): Function1<TruthIntent.Reply, Unit> {
    fun handleReplyIntent2(p0: TruthIntent.Reply) {
        receiver.handleReplyIntent(p0)
    }

    override fun invoke(p0: TruthIntent.Reply) {
        handleReplyIntent2(p0)
    }
}
