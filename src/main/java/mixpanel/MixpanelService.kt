package mixpanel

import analytics.AnalyticsService

/**
 * The Mixpanel analytics service, as events name it: an event lists in its items the services it
 * is not sent to, and most UI events leave Mixpanel out ([defaultItems]).
 */
object MixpanelService : AnalyticsService {
    override val name: String = "mixpanel"

    val instance: AnalyticsService get() = this

    val defaultItems: List<AnalyticsService> get() = listOf(instance)
}
