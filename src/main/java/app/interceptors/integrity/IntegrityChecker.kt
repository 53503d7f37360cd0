/*
 * Turns a base64-encoded JSON integrity header on an HTTP response into an IntegrityResult. verify
 * reads the header, decodes it and parses it with the Moshi adapter built once per checker. A
 * parsed verdict then goes to trustDecisionFor, which collects concern strings and picks a
 * remediation; it uses remediationFor only for Play-recognized apps. A missing header, a null
 * parse and a thrown exception each come back as their own IntegrityResult case instead of
 * propagating.
 */
package app.interceptors.integrity

import com.squareup.moshi.Moshi
import com.torletor.app.core.network.data.models.AppRecognition
import com.torletor.app.core.network.data.models.DeviceRecognition
import com.torletor.app.core.network.data.models.IntegrityVerdict
import com.torletor.app.core.network.interceptors.RemediationAction
import java.util.Base64
import okhttp3.Response

/**
 * Core logic for verifying integrity headers in HTTP responses.
 */
class IntegrityChecker(private val moshi: Moshi) {

    private val verdictAdapter = moshi.adapter(IntegrityVerdict::class.java)

    /**
     * Determine remediation action based on device recognition levels.
     */
    private fun remediationFor(deviceRecognition: List<DeviceRecognition>): RemediationAction {
        // Levels are checked strongest first, so a list holding both strong and basic gives NONE.
        // An empty list falls through to CLOSE_UNKNOWN_ACCESS_RISK.
        return when {
            deviceRecognition.contains(DeviceRecognition.MEETS_STRONG_INTEGRITY) ->
                RemediationAction.NONE
            deviceRecognition.contains(DeviceRecognition.MEETS_DEVICE_INTEGRITY) ->
                RemediationAction.GET_STRONG_INTEGRITY
            deviceRecognition.contains(DeviceRecognition.MEETS_BASIC_INTEGRITY) ->
                RemediationAction.GET_INTEGRITY
            else ->
                RemediationAction.CLOSE_UNKNOWN_ACCESS_RISK
        }
    }

    /**
     * Aggregate and evaluate all integrity data into a trust decision.
     */
    private fun trustDecisionFor(verdict: IntegrityVerdict): IntegrityDecision {
        // Concern strings double as flags because the final when matches on their text, so
        // rewording a message here changes the decision.
        val concerns = mutableListOf<String>()

        // Check nonce first - most critical
        if (!verdict.nonceMatch) {
            concerns.add("Nonce mismatch - potential replay attack")
            // Returns before any other check, so a mismatch is rejected with this single reason.
            return IntegrityDecision.Reject(
                reasons = concerns,
                remediationAction = RemediationAction.CLOSE_ALL_ACCESS_RISK
            )
        }

        // Only a Play-recognized app gets a remediation derived from its device levels; the other
        // two cases fix the remediation and record a concern. Because this when is an expression
        // with no else, it must cover every AppRecognition value to compile.
        val remediation = when (verdict.appRecognition) {
            AppRecognition.PLAY_RECOGNIZED -> remediationFor(verdict.deviceRecognition)
            AppRecognition.UNRECOGNIZED_VERSION -> {
                concerns.add("Unrecognized app version")
                RemediationAction.GET_LICENSED
            }
            AppRecognition.UNEVALUATED -> {
                concerns.add("App recognition could not be evaluated")
                RemediationAction.GET_INTEGRITY
            }
        }

        // MEETS_VIRTUAL_INTEGRITY is not one of the three levels tested here, so a device
        // reporting only virtual integrity gets both the virtual concern and the failed-device
        // concern.
        val hasAnyRecognizedDevice = verdict.deviceRecognition.any {
            it == DeviceRecognition.MEETS_DEVICE_INTEGRITY ||
                    it == DeviceRecognition.MEETS_BASIC_INTEGRITY ||
                    it == DeviceRecognition.MEETS_STRONG_INTEGRITY
        }

        if (verdict.deviceRecognition.contains(DeviceRecognition.MEETS_VIRTUAL_INTEGRITY)) {
            concerns.add("Running on virtual device")
        }

        if (!hasAnyRecognizedDevice) {
            concerns.add("Device integrity check failed")
        }

        if (verdict.appsDetected.isNotEmpty()) {
            concerns.add("Potentially harmful apps detected: ${verdict.appsDetected}")
        }

        // Detected apps only override a NONE remediation. For example, strong integrity plus one
        // detected app turns NONE into CLOSE_UNKNOWN_ACCESS_RISK, while any other remediation is
        // kept as is.
        val finalRemediation =
            if (remediation == RemediationAction.NONE && verdict.appsDetected.isNotEmpty()) {
                RemediationAction.CLOSE_UNKNOWN_ACCESS_RISK
            } else {
                remediation
            }

        // Branches are tried in order, so a device failure outranks the other concerns. With
        // failed device integrity and no detected apps, the result is partial trust with
        // CLOSE_UNKNOWN_ACCESS_RISK even when finalRemediation differs.
        return when {
            concerns.isEmpty() ->
                // App is fine, and device is parseable and OK
                IntegrityDecision.Trusted

            concerns.any { it.contains("Nonce mismatch") } ->
                // Nonce mismatch should be rejected regardless of other factors
                IntegrityDecision.Reject(
                    reasons = concerns,
                    remediationAction = RemediationAction.CLOSE_ALL_ACCESS_RISK
                )

            // The appsDetected test does not depend on the element, so this branch matches
            // whenever the failed-device concern exists and at least one app was detected.
            concerns.any { it.contains("Device integrity check failed") &&
                                verdict.appsDetected.isNotEmpty() } ->
                // Failing device integrity AND detected harmful apps = reject
                IntegrityDecision.Reject(
                    reasons = concerns,
                    remediationAction = RemediationAction.CLOSE_ALL_ACCESS_RISK
                )

            concerns.any { it.contains("Device integrity check failed") } ->
                // Failing device integrity but no harmful apps = partial trust
                IntegrityDecision.PartiallyTrusted(
                    concerns = concerns,
                    remediationAction = RemediationAction.CLOSE_UNKNOWN_ACCESS_RISK
                )

            else ->
                // All other concerns result in partial trust
                IntegrityDecision.PartiallyTrusted(
                    concerns = concerns,
                    remediationAction = finalRemediation
                )
        }
    }

    /**
     * Verify the integrity header and return the result.
     */
    fun verify(response: Response): IntegrityResult {
        // A missing header and an empty header both give NoHeader.
        val header = response.header(INTEGRITY_HEADER)
        if (header.isNullOrEmpty()) {
            return IntegrityResult.NoHeader
        }

        return try {
            // Uses the basic, not URL-safe, decoder; invalid base64 throws
            // IllegalArgumentException, which the catch turns into ParseError.
            val decodedBytes = Base64.getDecoder().decode(header)
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            val decodedHeader = String(decodedBytes)
            // fromJson returns null for a JSON null literal and throws on malformed JSON, so the
            // two failures get different ParseError messages.
            val verdict = verdictAdapter.fromJson(decodedHeader)

            if (verdict == null) {
                IntegrityResult.ParseError("Failed to parse integrity verdict JSON")
            } else {
                val decision = trustDecisionFor(verdict)
                IntegrityResult.Success(verdict, decision)
            }
        } catch (e: Exception) {
            // Any Exception lands here, including those from decoding, parsing or
            // trustDecisionFor; a null message appears as the text null.
            IntegrityResult.ParseError("Error processing integrity verdict: ${e.message}")
        }
    }

    companion object {
        private const val INTEGRITY_HEADER = "x-tru-integrity"
    }
}
