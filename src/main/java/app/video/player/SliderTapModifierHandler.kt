package app.video.player

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pointer input for tap-to-seek: a press moves the thumb to the pressed position, a tap runs
 * a zero-length drag and then reports the end of the gesture.
 */
internal class SliderTapModifierHandler(
    private val isRtl: Boolean,
    private val width: Float,
    private val state: MutableState<Float>,
    private val dragOffset: State<Float>,
    private val scope: CoroutineScope,
    private val draggableState: DraggableState,
    private val gestureEndAction: State<(Float) -> Unit>,
) {

    suspend fun PointerInputScope.invoke() {
        val onPress = SliderTapLambda(isRtl, width, state, dragOffset)
        // onPress runs on every press, while onTap runs only for a completed tap, after the
        // release.
        detectTapGestures(
            onPress = { pressPosition -> onPress(this, pressPosition) },
            onTap = { launchTap(scope, draggableState, gestureEndAction) },
        )
    }

    private fun launchTap(scope: CoroutineScope, draggableState: DraggableState, gestureEndAction: State<(Float) -> Unit>) {
        // Launched in scope rather than the pointer-input coroutine, so the suspending drag does
        // not hold up tap detection and runs outside it.
        scope.launch {
            SliderTapUserInputLambda(draggableState, gestureEndAction)(this)
        }
    }
}
