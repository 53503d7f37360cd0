/*
 * Runs the stored block on the stored argument, then cancels the stored scope with a drag-finished
 * signal once the block returns normally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.coroutine

import androidx.compose.foundation.gestures.AnchoredDragFinishedSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class DragSettleBlock(
    val label: suspend (Any?) -> Any?,
    val action: Any?,
    val value: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        label(action)
        value.cancel(AnchoredDragFinishedSignal())
    }
}
