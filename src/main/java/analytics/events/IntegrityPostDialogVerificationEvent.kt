/*
 * Describes the analytics event sent after verification that follows an integrity dialog, named
 * only for the firebase service. buildParams reports the result, remediation action and endpoint,
 * adding an error message only when one is given.
 */
package analytics.events

import analytics.AnalyticsService
import app.contracts.ServiceSettings

class IntegrityPostDialogVerificationEvent(
    private val result: String?,
    private val remediationAction: String,
    private val endpoint: String,
    private val errorMessage: String?
) : ServiceSettings {

    private val firebaseEvents = mapOf("firebase" to "app_integrity_post_dialog_verification")

    override fun getOptions(): Map<String, String> = firebaseEvents

    override fun getItems(): List<*> = emptyList<Any>()

    override fun getDisplayName(service: AnalyticsService): String =
        firebaseEvents.getValue(service.name)

    override fun buildParams(service: AnalyticsService): Map<String, String?> =
        linkedMapOf(
            "result" to result,
            "remediation_action" to remediationAction,
            "endpoint" to endpoint
        ).apply {
            // A null errorMessage omits the key entirely, whereas a null result is kept as a null
            // value.
            errorMessage?.let { this["error_message"] = it }
        }

    /**
     * invoke passes its arguments positionally: dialogOutcome becomes result, trigger becomes the
     * remediation action and reason becomes the endpoint.
     */
    companion object {
        /** The dialog's outcome for the action that triggered it, as the launcher activity names them. */
        operator fun invoke(dialogOutcome: String?, trigger: String, reason: String, errorMessage: String?) =
            IntegrityPostDialogVerificationEvent(dialogOutcome, trigger, reason, errorMessage)
    }
}
