package app.actionbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

/** Clears [hideState] at once when [enabledState] is off, otherwise one second after it was set. */
suspend fun CoroutineScope.DelayedResetEffect(
    enabledState: MutableState<Any?>,
    hideState: MutableState<Any?>
) {
    if (!(enabledState.value as Boolean)) {
        hideState.value = false
        return
    }

    // If the coroutine is cancelled during the delay, hideState stays true.
    if (hideState.value as Boolean) {
        delay(1000L)
        hideState.value = false
    }
}
