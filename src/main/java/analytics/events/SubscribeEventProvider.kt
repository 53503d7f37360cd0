/*
 * Describes one subscription event: it is sent only to the Mixpanel service, eventMap gives each
 * service name its event name, and buildParams sends the subscribed flag as "true" or "false".
 */
package analytics.events

import analytics.AnalyticsService
import mixpanel.MixpanelService
import app.contracts.ServiceSettings
import java.util.LinkedHashMap

class SubscribeEventProvider(val subscribed: Boolean) : ServiceSettings {
    val eventMap = mapOf(
        "firebase" to "subscribe_to_user",
        "mixpanel" to ""
    )

    override fun getItems(): List<AnalyticsService> {
        return listOf(MixpanelService.instance)
    }

    override fun getOptions(): Map<String, String> {
        return eventMap
    }

    override fun getDisplayName(item: AnalyticsService): String {
        // getValue throws when item.name is not a key of eventMap.
        return eventMap.getValue(item.name)
    }

    override fun buildParams(item: AnalyticsService): LinkedHashMap<String, String> {
        return linkedMapOf(
            "value" to subscribed.toString()
        )
    }
}
