/*
 * Runs signal on value, then cancels the given scope with AnchoredDragFinishedSignal, ending that
 * scope's remaining work.
 */
package app.ui.prediction

import androidx.compose.material.AnchoredDragFinishedSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun signalCoroutine(signal: suspend (Any?) -> Any?, value: Any?, state: CoroutineScope) {
    signal(value)
    val owner = AnchoredDragFinishedSignal()
    state.cancel(owner)
}
