package app.video.player

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Forwards each drag delta to the current callback held in [state]. */
internal class DragSuspendLambda(
    private val state: State<(Float) -> Unit>,
) {
    suspend operator fun invoke(scope: CoroutineScope, delta: Float) {
        // Reads state.value on every delta, so a replaced callback applies at once.
        state.value.invoke(delta)
    }
}
