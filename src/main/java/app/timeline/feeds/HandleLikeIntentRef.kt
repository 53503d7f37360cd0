/*
 * Wraps FeedViewModel.handleLikeIntent as a function object, where invoke passes each Like intent
 * through handleLikeIntent2 to the view model.
 */
package app.timeline.feeds

import com.torletor.core.ui.timeline.intent.TruthIntent

private class HandleLikeIntentRef(
    private val receiver: FeedViewModel
): Function1<TruthIntent.Like, Unit> {
    fun handleLikeIntent2(p0: TruthIntent.Like) {
        receiver.handleLikeIntent(p0)
    }

    override fun invoke(p0: TruthIntent.Like) {
        handleLikeIntent2(p0)
    }
}
