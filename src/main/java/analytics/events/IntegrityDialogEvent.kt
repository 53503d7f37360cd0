package analytics.events

import analytics.AnalyticsService
import app.contracts.ServiceSettings
import mixpanel.MixpanelService

/**
 * Tracks either an app integrity dialog being shown or, for variant 1, a selected content item.
 *
 * @param remediationAction The remediation action, or the item name for variant 1.
 * @param endpoint          The endpoint, or the optional item value for variant 1.
 */
class IntegrityDialogEvent(
    private val remediationAction: String?,
    private val endpoint: String?,
     private val variant: Int = 0
) : ServiceSettings {
    /**
     * Only variant 1 accepts null fields. Any other variant throws NullPointerException at
     * construction when either field is null.
     */
    private val providerEvents = when(variant){
        1 -> mapOf("firebase" to "select_content", "mixpanel" to "")
        else -> {
            if (remediationAction == null) throw NullPointerException("remediationAction")
            if (endpoint == null) throw NullPointerException("endpoint")
            // Only "firebase" is mapped for these variants, so a "mixpanel" lookup throws.
            mapOf("firebase" to "app_integrity_dialog_shown")
        }
    }

    override fun getOptions(): Map<String, String>  = when(variant){
        0 -> providerEvents
        else -> providerEvents
    }

    /**
     * Variant 0 gets no items. Every other value, including 1, uses the default items.
     */
    override fun getItems(): List<*> = when(variant) {
        0 -> emptyList<Any>()
        else -> MixpanelService.defaultItems
    }

    override fun getDisplayName(service: AnalyticsService): String =
        providerEvents.getValue(service.name)

    override fun buildParams(service: AnalyticsService): Map<String, Any?> =
        when(variant) {
            0 -> linkedMapOf(
                "remediation_action" to remediationAction,
                "endpoint"           to endpoint,
            )
            else -> linkedMapOf<String, Any?>(
                "item_name" to remediationAction
            ).apply {
                // The "value" key is added only for a non-null endpoint, so it is absent rather
                // than null.
                endpoint?.let { this["value"] = it }
            }
        }

}
