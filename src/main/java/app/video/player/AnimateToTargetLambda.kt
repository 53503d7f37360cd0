package app.video.player

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.DragScope
import kotlin.jvm.internal.Ref

/**
 * Drag block that animates from [initialValue] to [targetValue] and applies every animation
 * step as a drag delta.
 */
internal class AnimateToTargetLambda(
    private val initialValue: Float,
    private val targetValue: Float,
    private val initialVelocity: Float,
) {
    suspend operator fun DragScope.invoke() {
        // Holds the last applied value, so each frame drags only by the change since the previous
        // frame.
        val previousOffset = Ref.FloatRef()
        previousOffset.element = initialValue

        Animatable(initialValue).animateTo(targetValue, animationSpec, initialVelocity) {
            updateOffset(previousOffset, value)
        }
    }

    private fun DragScope.updateOffset(previousOffset: Ref.FloatRef, value: Float) {
        // Start 10, frames at 14 then 17 drag by 4 then 3, totalling 7.
        val delta = value - previousOffset.element
        dragBy(delta)
        previousOffset.element = value
    }
}
