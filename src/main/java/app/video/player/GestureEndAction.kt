/*
 * Runs the end of a slider gesture: it suspends until the state has animated to its target, then
 * fires the optional callback.
 */
package app.video.player

internal class GestureEndAction(
    private val state: VideoSliderDraggableState,
    private val dragOffset: Float,
    private val startValue: Float,
    private val endValue: Float,
    private val onEnd: (() -> Unit)?,
) {
    /** Animates [state] towards the target, then calls [onEnd]. */
    suspend operator fun invoke() {
        animateToTarget(state, dragOffset, startValue, endValue)
        onEnd?.invoke()
    }
}
