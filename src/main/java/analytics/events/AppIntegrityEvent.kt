package analytics.events

import app.contracts.ServiceSettings
import analytics2.FirebaseService
import mixpanel.MixpanelService
import analytics.AnalyticsService

/**
 * Tracks app integrity classic request events.
 */
class AppIntegrityEvent(
    val action: String,
    val errorCode: Long
) : ServiceSettings {
    private val eventNames = mapOf(
        "firebase" to "app_integrity_classic_request",
        "mixpanel" to ""
    )

    /**
     * getValue throws for any service name other than firebase or mixpanel.
     */
    override fun getDisplayName(service: AnalyticsService): String = eventNames.getValue(service.name)

    override fun getOptions(): Map<String, String> = eventNames

    /**
     * Only Firebase receives this event, so the empty mixpanel name is never used.
     */
    /**
     * The dispatchers skip the services an event lists, so the list handed to them is every
     * service this event does not log to.
     */
    override fun getItems(): List<AnalyticsService> =
        listOf(FirebaseService.instance, MixpanelService.instance) - itemsToLog.toSet()

    val itemsToLog: List<AnalyticsService>
        get() = listOf(FirebaseService.instance)

    override fun buildParams(service: AnalyticsService): LinkedHashMap<String, Any> =
        linkedMapOf<String, Any>(
            "app_integrity_action" to action,
            "app_integrity_error_code" to errorCode
        )
}
