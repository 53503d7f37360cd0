package app.ads

import app.chat.model.Identified
import app.feed.items.AdFeedItem
import app.feed.items.TruthStatusState

/**
 * On a click on an ad: an ad whose placement has expired may no longer be opened, and the caller
 * is told through onExpired.
 */
class AdExpiryChecker {
    fun checkAdExpired(ad: Identified, onExpired: () -> Unit) {
        // A live ad's row is asked to open its link (the thread's and the feed's ad rows open it, then clear the flag).
        if (ad is AdFeedItem) {
            if (ad.ad.metrics.expiresAt.isBeforeNow) onExpired() else ad.openLinkRequested.value = true
            return
        }
        val metrics = (ad as? TruthStatusState)?.status?.metrics ?: return
        if (metrics.expiresAt.isBeforeNow) onExpired()
    }
}
