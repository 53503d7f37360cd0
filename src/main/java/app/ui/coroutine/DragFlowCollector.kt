/*
 * Turns each emitted value into a fresh coroutine that runs block on it, and stores the running
 * job in the shared ref so the next emit can stop it. Jobs start undispatched, so the block runs
 * in the emitting coroutine's thread until it first suspends. Kind 0 uses the foundation
 * drag-finished signal and DragSettleBlock, and any other kind uses the material signal and
 * SignalCoroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.coroutine

import androidx.compose.foundation.gestures.AnchoredDragFinishedSignal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui.prediction.SignalCoroutine

class DragFlowCollector(
    val ref: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val block: suspend (Any?) -> Any?,
    val kind: Int,
) : FlowCollector<Any?> {
    // Cancels and awaits the previous job before starting one for the new value.
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val old = ref.element
                if (old != null) {
                    old.cancel(AnchoredDragFinishedSignal())
                    // Joining means the old job has fully finished, cleanup included, before the
                    // new block starts.
                    old.join()
                }
                ref.element = scope.launch(start = CoroutineStart.UNDISPATCHED, block = DragSettleBlock(block, value, scope))
            }
            else -> {
                val old = ref.element
                if (old != null) {
                    old.cancel(androidx.compose.material.AnchoredDragFinishedSignal())
                    old.join()
                }
                ref.element = scope.launch(start = CoroutineStart.UNDISPATCHED, block = SignalCoroutine(block, value, scope))
            }
        }
    }
}
