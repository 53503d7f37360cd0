package util

/**
 * Runs [block] once, then again while it returns true (it asks for another try), [numOfRetry]
 * times at most in all.
 */
suspend fun retry(numOfRetry: Int, block: suspend () -> Boolean) {
    var attempt = 0
    while (attempt < numOfRetry) {
        attempt++
        if (!block()) return
    }
}
