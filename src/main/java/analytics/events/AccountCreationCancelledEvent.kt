/*
 * Describes the analytics event sent when account creation is cancelled, carrying a snapshot of
 * the form's state. The event name comes from the options map keyed by the analytics service's
 * name, and buildParams returns the form fields in a fixed insertion order.
 */
package analytics.events

import analytics.AnalyticsService
import app.contracts.ServiceSettings

class AccountCreationCancelledEvent(
    private val usernameState: String?,
    private val emailState: String?,
    private val passwordState: String,
    private val isSubmitted: Boolean,
    private val isLoading: Boolean,
    private val lastFormErrorDescription: String
) : ServiceSettings {

    private val firebaseEvents =
        mapOf("firebase" to "event_account_creation_cancelled", "mixpanel" to "EventAccountCreationCancelled")

    override fun getOptions(): Map<String, String> = firebaseEvents

    override fun getItems(): List<*> = emptyList<Any>()

    /**
     * getValue throws NoSuchElementException for any service name other than firebase or mixpanel.
     */
    override fun getDisplayName(service: AnalyticsService): String =
        firebaseEvents.getValue(service.name)

    override fun buildParams(service: AnalyticsService): Map<String, Any?> =
        linkedMapOf(
            "usernameState" to usernameState,
            "emailState" to emailState,
            "passwordState" to passwordState,
            "isSubmittedState" to isSubmitted,
            "isLoadingState" to isLoading,
            "lastFormErrorDescription" to lastFormErrorDescription
        )
}
