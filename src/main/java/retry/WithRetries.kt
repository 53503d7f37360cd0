package retry

/**
 * Runs [block] up to [maxAttempts] times, stopping at the first attempt that returns true (it
 * succeeded). Unlike util.retry, true here means done, not "try again".
 */
suspend fun withRetries(maxAttempts: Int, block: suspend () -> Boolean) {
    var attempt = 0
    while (attempt < maxAttempts) {
        attempt++
        if (block()) return
    }
}
