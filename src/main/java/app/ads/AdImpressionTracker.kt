package app.ads

import ads.AdImpressionManager
import app.chat.model.AdContext

/**
 * Records that an ad was shown (once per scope and impression; see
 * [AdImpressionManager.sendImpression]).
 */
class AdImpressionTracker(
    private val adImpressionManager: AdImpressionManager,
) {
    fun trackImpression(adContext: AdContext, impression: String) {
        adImpressionManager.sendImpression(adContext, impression)
    }

    operator fun invoke(adContext: AdContext, impression: String) = trackImpression(adContext, impression)
}
