/*
 * Wraps FeedViewModel.handleVotePollIntent as a function object, where invoke passes each VotePoll
 * intent through handleVotePollIntent2 to the bound view model.
 */
package app.timeline.feeds

import com.torletor.core.ui.timeline.intent.TruthIntent

private class HandleVotePollIntentRef(
    private val receiver: FeedViewModel
): Function1<TruthIntent.VotePoll, Unit> {
    fun handleVotePollIntent2(p0: TruthIntent.VotePoll) {
        receiver.handleVotePollIntent(p0)
    }

    override fun invoke(p0: TruthIntent.VotePoll) {
        handleVotePollIntent2(p0)
    }
}
