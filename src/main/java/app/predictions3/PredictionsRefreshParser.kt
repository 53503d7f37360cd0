package app.predictions3

import okhttp3.Headers

/**
 * Parses the prediction refresh interval from response headers.
 */
object PredictionsRefreshParser {

    /**
     * Extracts the refresh interval from the refresh header.
     *
     * @param headers The response headers from an API call.
     * @return The interval in milliseconds if valid, -1L if the header is -1,
     *         or null otherwise.
     */
    fun parseRefreshInterval(headers: Headers): Long? {
        val headerValue = headers[REFRESH_INTERVAL_HEADER]
        // A missing, blank, decimal or non-numeric value parses to null.
        val value = headerValue?.trim()?.toLongOrNull()

        // -1 must be checked before the <= 0 rule, or the sentinel would be rejected.
        return when {
            value == null -> null

            value == -1L -> -1L
            // Sentinel value, passed through

            value <= 0L -> null
            // Invalid

            value > MAX_REFRESH_INTERVAL_SECONDS -> null
            // Exceeds maximum

            else -> value * 1000L
            // Convert seconds to milliseconds
        }
    }

    private const val REFRESH_INTERVAL_HEADER = "X-Predictions-Refresh-Interval"
    /**
     * Inclusive. 300 becomes 300000 ms, and the cap keeps the multiplication from overflowing.
     */
    private const val MAX_REFRESH_INTERVAL_SECONDS = 300L
    // 5 minutes max
}
