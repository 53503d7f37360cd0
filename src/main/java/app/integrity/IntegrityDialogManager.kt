/*
 * Shows a Play Integrity remediation dialog for a RemediationAction and turns the user's response
 * into an IntegrityState. showRemediationDialog maps the action to a dialog type code and logs a
 * shown event. It then calls showClassicIntegrityDialog, which requests a fresh integrity token
 * and shows the dialog from that token's response. toDialogResult logs the numeric response and
 * maps it to a state. Coroutine cancellation is rethrown at both levels; other failures become
 * response code 1 or an Error state.
 */
package app.integrity

import android.app.Activity
import analytics.AnalyticsTracker
import analytics.events.UiEvent
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.firebase.Firebase
import com.google.firebase.app
import com.torletor.app.core.network.interceptors.RemediationAction
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

class IntegrityDialogManager(
    private val analytics: AnalyticsTracker,
) {
    companion object

    // Play Integrity dialog type codes
    private fun RemediationAction.toDialogTypeCode(): Int? = when (this) {
        RemediationAction.NONE                      -> null
        RemediationAction.GET_LICENSED              -> 1
        RemediationAction.CLOSE_UNKNOWN_ACCESS_RISK -> 2
        RemediationAction.CLOSE_ALL_ACCESS_RISK     -> 3
        RemediationAction.GET_INTEGRITY             -> 4
        RemediationAction.GET_STRONG_INTEGRITY      -> 5
    }

    /**
     * Logs the response with the dialog type and action name before mapping, so every code is
     * tracked, including unknown ones. For example, a code of 3 yields Verified, while 7 yields
     * Error with the code in its message.
     */
    private fun Int.toDialogResult(dialogTypeCode: Int, remediationAction: RemediationAction): IntegrityState {
        val eventName = "app_integrity_dialog_response"
        analytics.track(
            UiEvent(
                name = eventName,
                payload = mapOf(
                    "response_code" to this.toLong(),
                    "dialog_type" to dialogTypeCode.toLong(),
                    "remediation_action" to remediationAction.name,
                )
            )
        )

        // Play Integrity dialog response codes
        return when (this) {
            0 -> IntegrityState.Unavailable
            1 -> IntegrityState.Failed
            2 -> IntegrityState.Cancelled
            3 -> IntegrityState.Verified
            else -> IntegrityState.Error("Unknown response code: $this")
        }
    }

    // Returns the dialog response code; any failure is reported as a failed dialog (1).
    private suspend fun showClassicIntegrityDialog(
        activity: Activity,
        dialogTypeCode: Int,
    ): Int {
        return try {
            // The Firebase sender id is parsed as the Cloud project number. A missing or
            // non-numeric value throws, and the generic catch below turns that into code 1.
            val projectNumberString = Firebase.app.options.gcmSenderId
            val projectNumber = projectNumberString?.toLongOrNull()
                ?: throw IllegalStateException(
                    "Cloud project number not found in google-services.json. " +
                    "Ensure Firebase is properly configured."
                )

            val integrityManager = IntegrityManagerFactory.create(activity.applicationContext)
            val tokenRequest = IntegrityTokenRequest.builder()
                .setCloudProjectNumber(projectNumber)
                .setNonce("test_nonce_${System.currentTimeMillis()}")
                .build()
            // The dialog can only be shown from a token response, so a token is requested first
            // even though it is not sent anywhere here.
            val tokenResponse = integrityManager.requestIntegrityToken(tokenRequest).await()
            tokenResponse.showDialog(activity, dialogTypeCode).await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the generic catch so the coroutine still stops
            // instead of reporting a failed dialog.
            throw e
        } catch (e: Exception) {
            1
        }
    }

    suspend fun showRemediationDialog(
        activity: Activity,
        remediationAction: RemediationAction,
    ): IntegrityState {
        // NONE has no dialog type, so no dialog is shown and Unverified is returned without any
        // analytics event.
        val dialogTypeCode = remediationAction.toDialogTypeCode() ?: return IntegrityState.Unverified

        analytics.track(
            UiEvent(
                name = "app_integrity_dialog_shown",
                payload = mapOf(
                    "dialog_type" to dialogTypeCode.toLong(),
                    "remediation_action" to remediationAction.name,
                )
            )
        )

        // Failures inside the dialog helper already come back as code 1, so this catch handles
        // exceptions raised while tracking or mapping the response.
        return try {
            val responseCode = showClassicIntegrityDialog(activity, dialogTypeCode)
            responseCode.toDialogResult(dialogTypeCode, remediationAction)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            analytics.track(
                UiEvent(
                    name = "app_integrity_dialog_error",
                    payload = mapOf(
                        "error" to (e.message ?: "Unknown error") as Any,
                        "dialog_type" to dialogTypeCode.toLong(),
                    )
                )
            )
            IntegrityState.Error(e.message ?: "Failed to show dialog")
        }
    }
}
