/*
 * Wraps FeedViewModel.handleAdClickedIntent as a one-argument function, where invoke hands each
 * AdClicked intent through handleAdClickedIntent2 to the bound view model.
 */
package app.timeline.feeds

import com.torletor.core.ui.timeline.intent.TruthIntent

private class HandleAdClickedIntentRef(
    private val receiver: FeedViewModel
): Function1<TruthIntent.AdClicked, Unit> {
    fun handleAdClickedIntent2(p0: TruthIntent.AdClicked) {
        receiver.handleAdClickedIntent(p0)
    }

    override fun invoke(p0: TruthIntent.AdClicked) {
        handleAdClickedIntent2(p0)
    }
}
