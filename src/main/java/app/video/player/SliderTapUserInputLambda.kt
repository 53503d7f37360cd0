package app.video.player

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Tap body: runs a zero-length user drag on [state], then calls [gestureEndAction] with 0f. */
internal class SliderTapUserInputLambda(
    private val state: DraggableState,
    private val gestureEndAction: State<(Float) -> Unit>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // UserInput priority cancels any drag already holding the mutex.
        state.drag(MutatePriority.UserInput) { SliderTapResetLambda()(this) }
        // Skipped if this drag is itself cancelled.
        gestureEndAction.value.invoke(0f)
    }
}
