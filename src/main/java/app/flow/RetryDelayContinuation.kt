package app.flow

import app.node.CompositionLocals
import app.platform.ClockValue
import app.platform.PlatformLocals
import kotlinx.coroutines.delay

public class RetryDelayContinuation(
    private val owner: RetryOwner,
    private val timeoutMillis: Long,
) {
    // Waits briefly, marks the pending press, then fires the click once the full timeout has passed.
    suspend fun run() {
        // capturedStart is the full timeout in milliseconds.
        val clockValue = CompositionLocals.current(owner, PlatformLocals.timing) as ClockValue
        val capturedStart = clockValue.delayMillis()
        val capturedDelayed = 40L
        delay(capturedDelayed)

        val cw = owner.cache.get(timeoutMillis) as PendingPress?
        if (cw != null) cw.delayPassed = true
        // Together the two waits add up to capturedStart. If capturedStart is 40 or less, this
        // wait returns at once.
        delay(capturedStart - capturedDelayed)
        owner.onClick.invoke()
    }
}
