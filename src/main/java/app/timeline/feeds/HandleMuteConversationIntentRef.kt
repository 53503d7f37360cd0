/*
 * Wraps FeedViewModel.handleMuteConversationIntent as a one-argument function, where invoke passes
 * each MuteConversation intent through handleMuteConversationIntent2 to the view model it was
 * built with.
 */
package app.timeline.feeds

import com.torletor.core.ui.timeline.intent.TruthIntent

private class HandleMuteConversationIntentRef(
    private val receiver: FeedViewModel
): Function1<TruthIntent.MuteConversation, Unit> {
    fun handleMuteConversationIntent2(p0: TruthIntent.MuteConversation) {
        receiver.handleMuteConversationIntent(p0)
    }

    override fun invoke(p0: TruthIntent.MuteConversation) {
        handleMuteConversationIntent2(p0)
    }
}
