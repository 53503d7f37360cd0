package app.video.player

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

/**
 * Press handler for tap-to-seek: sets [state] to the press position relative to [dragOffset],
 * waits for the release and resets [state] to 0 if the gesture is cancelled.
 */
internal class SliderTapLambda(
    private val isRtl: Boolean,
    private val width: Float,
    private val state: MutableState<Float>,
    private val dragOffset: State<Float>,
) {
    suspend operator fun invoke(input: PressGestureScope, pressPosition: Offset) {
        val x = pressPosition.x
        // In RTL the x axis is mirrored: width 300 and x 50 give offset 250.
        val offset = if (isRtl) width - x else x
        // Stored relative to dragOffset: offset 250 with dragOffset 100 stores 150.
        state.value = offset - dragOffset.value

        try {
            input.awaitRelease()
        } catch (ignored: GestureCancellationException) {
            // Only cancellation resets to 0; a normal release keeps the pressed position.
            state.value = 0f
        }
    }
}
