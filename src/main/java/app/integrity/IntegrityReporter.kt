/*
 * Turns integrity verdicts and parse errors reported through IntegrityVerdictHandler into
 * analytics events. A non-NONE remediation on the googleplay flavor also becomes a dialog request
 * on a shared flow that replays it. onVerdict logs the verdict, then the concerns or the rejection
 * for that decision, then one event per suspicious signal. Collectors read events, which is also
 * exposed as remediationEvents. The last request stays in the replay cache until resetFlow or
 * onRemediationHandled clears it, so a collector that subscribes later still receives it.
 */
package app.integrity

import analytics.AnalyticsTracker
import android.content.Context
import com.torletor.app.core.network.data.models.AppRecognition
import com.torletor.app.core.network.data.models.DeviceRecognition
import com.torletor.app.core.network.data.models.IntegrityVerdict
import com.torletor.app.core.network.interceptors.RemediationAction
import com.torletor.core.common.di.EnvironmentFlavor
import dagger.hilt.android.qualifiers.ApplicationContext
import analytics.events.UiEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.Request
import okhttp3.Response
import app.interceptors.integrity.IntegrityDecision
import app.interceptors.integrity.IntegrityVerdictHandler

class IntegrityReporter(
    @ApplicationContext private val context: Context,
    private val analytics: AnalyticsTracker,
    private val dialogManager: IntegrityDialogManager,
    @EnvironmentFlavor private val envFlavor: String
) : IntegrityVerdictHandler {

    /**
     * replay = 1 keeps only the newest request. tryEmit never suspends, so onVerdict can emit
     * without a coroutine.
     */
    private val mutableEvents = MutableSharedFlow<IntegrityDialogRequest>(replay = 1, extraBufferCapacity = 0)
    val events: SharedFlow<IntegrityDialogRequest> = mutableEvents.asSharedFlow()

    // ── IntegrityVerdictHandler ─────────────────────────────────────────────

    override fun onVerdict(
        verdict: IntegrityVerdict,
        trustDecision: IntegrityDecision,
        request: Request,
        response: Response
    ) {
        // Only the encoded path is reported, so queries never reach analytics; for example,
        // /v1/check?x=1 becomes /v1/check.
        val endpoint = request.url.encodedPath

        // This is sent for every verdict before branching, so it appears even for Trusted. Device
        // recognitions are joined with commas: two entries give "A,B" and an empty list gives an
        // empty string. The nonce flag goes out as a Long 1 or 0.
        analytics.track(
            UiEvent(
                "app_integrity_verdict_received",
                mapOf(
                    "app_recognition" to verdict.appRecognition.name,
                    "device_recognition" to verdict.deviceRecognition.joinToString(",") {
                        it.name
                    },
                    "nonce_match" to if (verdict.nonceMatch) 1L else 0L,
                    "trust_level" to trustLevelLabel(trustDecision),
                    "endpoint" to endpoint
                )
            )
        )

        // Trusted adds no events of its own here, but it still reaches reportVerdictSignals below.
        when (trustDecision) {
            is IntegrityDecision.Trusted -> {
                // No dialog needed
            }
            is IntegrityDecision.PartiallyTrusted -> {
                // One event per concern, so three concerns give three events. An empty list gives
                // none, and the remediation step still runs.
                for (concern in trustDecision.concerns) {
                    analytics.track(
                        UiEvent(
                            "app_integrity_concern",
                            mapOf(
                                "concern" to concern,
                                "endpoint" to endpoint
                            )
                        )
                    )
                }
                applyRemediation(trustDecision.remediationAction, endpoint)
            }
            is IntegrityDecision.Reject -> {
                // A single event whatever the number of reasons, which are comma-joined into one
                // value.
                analytics.track(
                    UiEvent(
                        "app_integrity_rejected",
                        mapOf(
                            "reasons" to trustDecision.reasons.joinToString(","),
                            "endpoint" to endpoint,
                            "remediation_action" to trustDecision.remediationAction.name
                        )
                    )
                )
                applyRemediation(trustDecision.remediationAction, endpoint)
            }
        }

        // Runs for every decision, after the decision-specific events.
        reportVerdictSignals(verdict, endpoint)
    }

    /**
     * Parse failures only produce analytics; no dialog request is emitted and the replay cache is
     * left as it is.
     */
    override fun onError(error: String, request: Request, response: Response) {
        analytics.track(
            UiEvent(
                "app_integrity_parse_error",
                mapOf(
                    "error" to error,
                    "endpoint" to request.url.encodedPath,
                    "response_code" to response.code.toLong()
                )
            )
        )
    }

    // ── Reset ───────────────────────────────────────────────────────────────

    fun resetFlow() {
        // Drops the replayed request so new collectors do not receive it again. Collectors already
        // subscribed are unaffected, and later emits are still delivered.
        mutableEvents.resetReplayCache()
    }

    /** [events] and [resetFlow] under the names the launcher activity uses. */
    val remediationEvents: SharedFlow<IntegrityDialogRequest> get() = events

    /**
     * Same effect as resetFlow, under the name the launcher activity calls.
     */
    fun onRemediationHandled() = resetFlow()

    // ── Private helpers ─────────────────────────────────────────────────────

    private fun applyRemediation(remediationAction: RemediationAction, endpoint: String) {
        // Tracked for every action, NONE included, and before the flavor check.
        analytics.track(
            UiEvent(
                "app_integrity_remediation_action",
                mapOf(
                    "action" to remediationAction.name,
                    "endpoint" to endpoint
                )
            )
        )
        // Exact string match, so any other flavor records the action but never gets a dialog
        // request.
        if (remediationAction != RemediationAction.NONE && envFlavor == "googleplay") {
            // The request carries the action, the dialog manager and the endpoint together, so the
            // collector has everything it needs to show the dialog.
            mutableEvents.tryEmit(
                IntegrityDialogRequest.ShowOfficialDialog(
                    remediationAction,
                    dialogManager,
                    endpoint
                )
            )
        }
    }

    /**
     * The four checks are independent. For example, an unrecognized version with a mismatched
     * nonce emits two events.
     */
    private fun reportVerdictSignals(verdict: IntegrityVerdict, endpoint: String) {
        if (verdict.appRecognition == AppRecognition.UNRECOGNIZED_VERSION) {
            analytics.track(
                UiEvent(
                    "app_integrity_unrecognized_version",
                    mapOf("endpoint" to endpoint)
                )
            )
        }
        // Fires when MEETS_VIRTUAL_INTEGRITY is anywhere in the recognition list, whatever else
        // the list holds.
        if (DeviceRecognition.MEETS_VIRTUAL_INTEGRITY in verdict.deviceRecognition) {
            analytics.track(
                UiEvent(
                    "app_integrity_virtual_device",
                    mapOf("endpoint" to endpoint)
                )
            )
        }
        if (!verdict.nonceMatch) {
            analytics.track(
                UiEvent(
                    "app_integrity_nonce_mismatch",
                    mapOf("endpoint" to endpoint)
                )
            )
        }
        // Only the count is sent, never the entries; three detected apps give apps_count 3L.
        if (verdict.appsDetected.isNotEmpty()) {
            analytics.track(
                UiEvent(
                    "app_integrity_apps_detected",
                    mapOf(
                        "apps_count" to verdict.appsDetected.size.toLong(),
                        "endpoint" to endpoint
                    )
                )
            )
        }
    }

    /**
     * This when has no else branch, so adding an IntegrityDecision subtype stops compilation here
     * until it gets a label.
     */
    private fun trustLevelLabel(trustDecision: IntegrityDecision): String = when (trustDecision) {
        is IntegrityDecision.Trusted -> "fully_trusted"
        is IntegrityDecision.PartiallyTrusted -> "partially_trusted"
        is IntegrityDecision.Reject -> "rejected"
    }

    companion object
}
