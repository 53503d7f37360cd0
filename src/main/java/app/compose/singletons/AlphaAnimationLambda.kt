/*
 * Animates a float state from its current value toward 0 when isError is set, or toward 1
 * otherwise, writing every frame back.
 */
package app.compose.singletons

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState

class AlphaAnimationLambda(
    private val isError: Boolean,
    private val targetValue: MutableFloatState
) {
    suspend fun run() {
        val alpha = if (isError) 0.0f else 1.0f
        animate(targetValue.floatValue, alpha) { value, _ -> targetValue.floatValue = value }
    }
}
