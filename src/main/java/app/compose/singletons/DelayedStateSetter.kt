package app.compose.singletons

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * @param visibleState The state that will be updated with the delay
 * @param enabled Whether to wait the given [delayMillis] before updating the state
 * @param delayMillis The delay with which to update the [visibleState]
 */
class DelayedStateSetter(
    private val enabled: Boolean,
    private val delayMillis: Long,
    private val visibleState: MutableState<Boolean>
) {

    /**
     * Only true is delayed; false is written at once. If cancelled during the delay, the state
     * stays unchanged.
     */
    suspend fun run() {
        if (enabled) {
            delay(delayMillis)
        }
        visibleState.value = enabled
    }

}
