/*
 * Wraps FeedViewModel.handleFollowUserIntent as a function object, where invoke passes each Follow
 * intent through handleFollowUserIntent2 to the bound view model.
 */
package app.timeline.feeds

import com.torletor.core.ui.timeline.intent.TruthIntent

private class HandleFollowUserIntentRef(
    private val receiver: FeedViewModel
): Function1<TruthIntent.Follow, Unit> {
    fun handleFollowUserIntent2(p0: TruthIntent.Follow) {
        receiver.handleFollowUserIntent(p0)
    }

    override fun invoke(p0: TruthIntent.Follow) {
        handleFollowUserIntent2(p0)
    }
}
