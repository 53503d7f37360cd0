/*
 * Describes the analytics event for a processed deep link, named only for the firebase service, so
 * getDisplayName throws for any other service name.
 */
package analytics.events

import analytics.AnalyticsService
import app.contracts.ServiceSettings

class DeepLinkProcessedEvent(
    private val eventType: String,
    private val action: String?,
    private val success: Boolean
) : ServiceSettings {

    private val firebaseEvents = mapOf("firebase" to "deep_link_processed")

    override fun getOptions(): Map<String, String> = firebaseEvents

    override fun getItems(): List<*> = emptyList<Any>()

    override fun getDisplayName(service: AnalyticsService): String =
        firebaseEvents.getValue(service.name)

    /**
     * A null action is reported as the string unknown, so the action key is always present.
     */
    override fun buildParams(service: AnalyticsService): Map<String, Any?> =
        linkedMapOf(
            "event_type" to eventType,
            "action" to (action ?: "unknown"),
            "success" to success
        )
}
