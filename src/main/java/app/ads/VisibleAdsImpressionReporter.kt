package app.ads

import ads.AdImpressionManager
import app.chat.model.AdContext
import app.chat.model.VisibleFeedItem
import app.feed.items.TruthStatusState

/**
 * Reports an impression for every sponsored truth among the items now visible in a timeline. The
 * timeline's scope key ([source]) keeps an ad from being counted twice in the same timeline.
 */
class VisibleAdsImpressionReporter(
    private val adImpressionManager: AdImpressionManager,
) {
    fun reportVisibleImpressions(visibleFeedItems: List<VisibleFeedItem>, source: String) {
        visibleFeedItems.forEach { visible ->
            val impression = (visible.item as? TruthStatusState)?.status?.metrics?.impression ?: return@forEach
            adImpressionManager.sendImpression(AdContext(source, visible.index, visible.source), impression)
        }
    }

    operator fun invoke(visibleFeedItems: List<VisibleFeedItem>, source: String) =
        reportVisibleImpressions(visibleFeedItems, source)
}
