package app.feed

import com.torletor.core.ui.timeline.intent.TruthIntent.AdClicked
import app.feed.items.AdFeedItem

/** Forwards an [AdClicked] for [item] to [action]. */
private class AccountActionCallback(
    private val action: (AdClicked) -> Unit,
    private val item: AdFeedItem,
) : () -> Unit {
    /**
     * Each call wraps the same fixed item in a new AdClicked.
     */
    override fun invoke() {
        action(AdClicked(item))
    }
}
