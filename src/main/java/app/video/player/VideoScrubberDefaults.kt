/*
 * Adapts the vertical video feed's scrubber arguments to the shared video slider. colors hands
 * every colour on to VideoSliderDefaults.colors unchanged, with bufferedTrackColor passed in as
 * bufferedColor. The VideoScrubber overload renames valueRange, onValueChangeFinished and
 * interactionSource. It also turns isLoading into isSliderEnabled = !isLoading, so the slider is
 * disabled for as long as the video loads.
 */
package app.video.player

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The scrubber's colours under the names the vertical video feed gives them. */
object VideoScrubberDefaults {
    /**
     * All five colours are required here, with no defaults, so each caller gives the whole scheme.
     */
    @Composable
    fun colors(
        thumbColor: Color,
        activeTrackColor: Color,
        inactiveTrackColor: Color,
        activeTickColor: Color,
        bufferedTrackColor: Color,
    ): VideoSliderColorScheme = VideoSliderDefaults.colors(
        thumbColor = thumbColor,
        activeTrackColor = activeTrackColor,
        inactiveTrackColor = inactiveTrackColor,
        activeTickColor = activeTickColor,
        bufferedColor = bufferedTrackColor,
    )
}

/** [VideoScrubber] under the argument names of the vertical video feed; it takes no drag while [isLoading]. */
@Composable
fun VideoScrubber(
    position: Float,
    onPositionChanged: (Float) -> Unit,
    modifier: Modifier,
    buttonSize: Float,
    isLive: Boolean,
    isLoading: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChangeFinished: () -> Unit,
    interactionSource: MutableInteractionSource,
    colors: VideoSliderColorScheme,
) = VideoScrubber(
    position = position,
    onPositionChanged = onPositionChanged,
    modifier = modifier,
    buttonSize = buttonSize,
    isLive = isLive,
    videoTimeRange = valueRange,
    isSliderEnabled = !isLoading,
    onScrubbingEnded = onValueChangeFinished,
    sliderInteractionSource = interactionSource,
    videoSliderColorScheme = colors,
)
