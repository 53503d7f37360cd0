/*
 * Implements DraggableState so every delta, whether dispatched raw or sent through a drag block,
 * ends in onDelta. isDragging exposes as observable state whether a drag block is running.
 */
package app.video.player

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.coroutineScope

/** [DraggableState] that forwards drag deltas to [onDelta] and tracks whether a drag is running. */
internal class VideoSliderDraggableState(
    val onDelta: (Float) -> Unit,
) : DraggableState {
    var isDragging by mutableStateOf(false)
        private set
    /**
     * One shared scope is handed to every drag block; the mutex, not the scope, keeps blocks from
     * overlapping.
     */
    private val scrollScope: DragScope = object : DragScope {
        override fun dragBy(pixels: Float) {
            onDelta(pixels)
        }
    }
    private val mutatorMutex = MutatorMutex()

    override fun dispatchRawDelta(delta: Float) {
        onDelta(delta)
    }

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
        coroutineScope {
            isDragging = true
            // Suspends until the block finishes; a new drag of equal or higher priority cancels
            // the running one first.
            mutatorMutex.mutateWith(scrollScope, dragPriority, block)
            isDragging = false
        }
    }
}
