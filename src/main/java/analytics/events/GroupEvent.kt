/*
 * Describes group-related analytics events, where an integer variant picks one firebase event name
 * at construction. getOptions and getItems return the same values whatever the variant, and every
 * instance sends a single success parameter, so only the event name differs between instances.
 */
package analytics.events

import analytics.AnalyticsService
import app.contracts.ServiceSettings
import mixpanel.MixpanelService

class GroupEvent(private val variant: Int) : ServiceSettings {
    /**
     * Variants 1 to 7 map to distinct names; 0, negative values and anything above 7 fall through
     * to group_deleted, e.g. GroupEvent(9) is named group_deleted.
     */
    private val providerEvents = when (variant) {
        1 -> mapOf("firebase" to "approved_group_access", "mixpanel" to "")
        2 -> mapOf("firebase" to "group_created", "mixpanel" to "")
        3 -> mapOf("firebase" to "rejected_group_access", "mixpanel" to "")
        4 -> mapOf("firebase" to "requested_group_access", "mixpanel" to "")
        5 -> mapOf("firebase" to "joined_group", "mixpanel" to "")
        6 -> mapOf("firebase" to "sign_up", "mixpanel" to "")
        7 -> mapOf("firebase" to "subscribe_to_group", "mixpanel" to "")
        else -> mapOf("firebase" to "group_deleted", "mixpanel" to "")
    }

    override fun getOptions(): Map<String, String> = when (variant) {
        0 -> providerEvents
        1 -> providerEvents
        2 -> providerEvents
        3 -> providerEvents
        4 -> providerEvents
        5 -> providerEvents
        6 -> providerEvents
        else -> providerEvents
    }

    override fun getItems(): List<*> = when (variant) {
        0 -> MixpanelService.defaultItems
        1 -> MixpanelService.defaultItems
        2 -> MixpanelService.defaultItems
        3 -> MixpanelService.defaultItems
        4 -> MixpanelService.defaultItems
        5 -> MixpanelService.defaultItems
        6 -> MixpanelService.defaultItems
        else ->MixpanelService.defaultItems
    }

    override fun getDisplayName(service: AnalyticsService): String =
        providerEvents.getValue(service.name)

    /**
     * The success flag is sent as the string true, not a Boolean, and never varies.
     */
    override fun buildParams(service: AnalyticsService): Map<String, Any?> =
        linkedMapOf("success" to (true.toString()))

    companion object {
        // No name of its own: the group-created name, as the view model belongs to group creation.
        val GroupDetailOpenEvent = GroupEvent(2)
        // Variant 6 resolves to the sign_up event name.
        val SignupZuora = GroupEvent(6)
    }
}
