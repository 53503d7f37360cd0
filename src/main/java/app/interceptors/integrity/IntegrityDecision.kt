package app.interceptors.integrity

import com.torletor.app.core.network.interceptors.RemediationAction

/**
 * The trust decision based on integrity verdict analysis.
 */
sealed class IntegrityDecision {
    /** App and device are trusted with no concerns. */
    object Trusted : IntegrityDecision()

    /** App passed but has some concerns (unrecognized version, virtual device, etc.). */
    data class PartiallyTrusted(
        val concerns: List<String>,
        val remediationAction: RemediationAction
    ) : IntegrityDecision()

    /** App or device failed critical checks. */
    data class Reject(
        val reasons: List<String>,
        val remediationAction: RemediationAction
    ) : IntegrityDecision()
}
