package analytics.adjust

import analytics.AnalyticsService

/**
 * The Adjust attribution backend; its event names are Adjust event tokens.
 */
class AdjustService : AnalyticsService {
    override val name: String = "adjust"

    override fun toString(): String = name

    companion object {
        val instance: AdjustService by lazy { AdjustService() }
    }
}
