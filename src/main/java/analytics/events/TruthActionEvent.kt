package analytics.events

import app.contracts.ServiceSettings
import analytics2.FirebaseService
import mixpanel.MixpanelService
import analytics.AnalyticsService

/**
 * Tracks truth composition (kind 0) and login (kind 1) events.
 */
class TruthActionEvent : ServiceSettings {
    val kind: Int
    val success: Boolean

    // Failure reason for composition, HTTP status code for login.
    val reason: String?
    private val eventNames: Map<String, String>

    /**
     * Composition event is kind 0, named by isGroup; a non-null reason is sent as "reason".
     */
    constructor(isGroup: Boolean = false, success: Boolean, reason: String? = null) {
        kind = 0
        this.success = success
        this.reason = reason
        eventNames = mapOf(
            "firebase" to if (isGroup) "compose_group_truth" else "compose_truth",
            "mixpanel" to ""
        )
    }

    /**
     * Login event is kind 1; the status code is kept in reason, for example "401".
     */
    constructor(success: Boolean, httpStatusCode: String?) {
        kind = 1
        this.success = success
        reason = httpStatusCode
        eventNames = mapOf("firebase" to "login", "mixpanel" to "")
    }

    /**
     * getValue throws for any service name other than firebase or mixpanel.
     */
    override fun getDisplayName(service: AnalyticsService): String = eventNames.getValue(service.name)

    override fun getOptions(): Map<String, String> = eventNames

    override fun buildParams(service: AnalyticsService): LinkedHashMap<String, Any> =
        linkedMapOf<String, Any>("success" to success.toString()).apply {
            // A null reason adds no parameter. Kind picks the key, so login with "401" gives
            // http_status_code=401.
            reason?.let { put(if (kind == 0) "reason" else "http_status_code", it) }
        }

    /**
     * The dispatchers skip the services an event lists, so the list handed to them is every
     * service this event does not log to.
     */
    override fun getItems(): List<AnalyticsService> =
        listOf(FirebaseService.instance, MixpanelService.instance) - itemsToLog.toSet()

    val itemsToLog: List<AnalyticsService>
        get() = listOf(FirebaseService.instance)
}
