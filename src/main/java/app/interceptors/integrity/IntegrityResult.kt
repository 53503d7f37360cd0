package app.interceptors.integrity

import com.torletor.app.core.network.data.models.IntegrityVerdict

/**
 * Result of verifying an integrity header.
 */
sealed class IntegrityResult {
    /** Header was valid and parsed successfully. */
    data class Success(
        val verdict: IntegrityVerdict,
        val trustDecision: IntegrityDecision
    ) : IntegrityResult()

    /** Header was missing from the response. */
    object NoHeader : IntegrityResult()

    /** Header existed but couldn't be decoded/parsed. */
    data class ParseError(val error: String) : IntegrityResult()
}
