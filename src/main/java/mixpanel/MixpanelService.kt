package mixpanel

import analytics.AnalyticsService

/**
 * The Mixpanel backend. Events name it in their items to leave it out.
 */
class MixpanelService : AnalyticsService {
    override val name: String = "mixpanel"

    override fun toString(): String = name

    companion object {
        val instance: MixpanelService by lazy { MixpanelService() }

        /** Events whose Mixpanel name is empty leave Mixpanel out. */
        val defaultItems: List<AnalyticsService> by lazy { listOf(instance) }
    }
}
