/*
 * Animates a swipeable state's offset to targetValue by passing each frame's change to dragBy, and
 * sets the animation target and running flag for as long as it runs.
 */
package app.ui.prediction

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material.SwipeableState

private suspend fun DragScope.slideValue(
    state: SwipeableState<*>,
    targetValue: Float,
    animationSpec: AnimationSpec<Float>
) {
    var previousOffset: Float

    previousOffset = state.absoluteOffset.floatValue
    state.animationTarget.value = targetValue
    state.isAnimationRunning = true
    try {
        Animatable(previousOffset).animateTo(targetValue, animationSpec) {
            // dragBy takes a delta, so only the change since the previous frame is dragged; for
            // example, values 10 then 25 drag 15.
            dragBy(value - previousOffset)
            previousOffset = value
        }
    } finally {
        // These resets run even when the animation is cancelled.
        state.animationTarget.value = null
        state.isAnimationRunning = false
    }
}
