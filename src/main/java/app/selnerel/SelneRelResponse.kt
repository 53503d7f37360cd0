/*
 * Carries the rate-limit wait, in seconds, taken from a successful response.
 */
package app.selnerel

data class SelneRelResponse(
    val rateLimitSeconds: Int,
)
