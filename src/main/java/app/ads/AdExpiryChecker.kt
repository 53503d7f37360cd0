package app.ads

import app.chat.model.Identified
import app.feed.items.TruthStatusState

/**
 * On a click on an ad: an ad whose placement has expired may no longer be opened, and the caller
 * is told through onExpired.
 */
class AdExpiryChecker {
    fun checkAdExpired(ad: Identified, onExpired: () -> Unit) {
        val metrics = (ad as? TruthStatusState)?.status?.metrics ?: return
        if (metrics.expiresAt.isBeforeNow) onExpired()
    }
}
