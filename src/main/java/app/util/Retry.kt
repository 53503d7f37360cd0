package app.util

import kotlinx.coroutines.delay

/**
 * Runs [block] up to [times] times. The block returns true when its attempt failed in a way that
 * is worth trying again; any other attempt ends the loop. Waits grow from [initialDelayMs],
 * doubling after each retried attempt.
 */
suspend fun retry(
    times: Int,
    initialDelayMs: Long = 500L,
    block: suspend () -> Boolean,
) {
    var delayMs = initialDelayMs
    for (attempt in 1..times) {
        if (!block()) return
        if (attempt < times) {
            delay(delayMs)
            delayMs *= 2
        }
    }
}
