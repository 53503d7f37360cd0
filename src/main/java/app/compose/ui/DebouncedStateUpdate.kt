/*
 * After a 100 ms pause, decides from the focus flag and two shared flags whether to clear focus:
 * focus after focus sets lastCleared, unfocus with checkBeforeClear after a marked focus clears
 * it, and other unfocus resets the mark.
 */
package app.compose.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.DebouncedStateUpdate(
    isFocused: Boolean,
    checkBeforeClear: Boolean,
    focusManager: FocusManager,
    lastFocused: MutableState<Boolean>,
    lastCleared: MutableState<Boolean>,
) {
    // Cancellation during this delay escapes, since the delay sits outside the try.
    delay(100)

    try {
        if (isFocused && lastFocused.value) {
            lastCleared.value = true
            return
        }
        if (checkBeforeClear && !isFocused && lastFocused.value && lastCleared.value) {
            focusManager.clearFocus()
        } else if (!isFocused) {
            lastCleared.value = false
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
