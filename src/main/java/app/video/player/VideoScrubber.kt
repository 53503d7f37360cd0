package app.video.player

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The player's seek bar: [position] within [videoTimeRange], drawn in the scheme's colours; a drag
 * reports each new position and, when let go, that scrubbing ended. A disabled bar only shows.
 */
@Composable
fun VideoScrubber(
    position: Float,
    onPositionChanged: (Float) -> Unit,
    modifier: Modifier = Modifier,
    buttonSize: Float,
    isLive: Boolean,
    videoTimeRange: ClosedFloatingPointRange<Float>,
    isSliderEnabled: Boolean,
    onScrubbingEnded: () -> Unit,
    sliderInteractionSource: MutableInteractionSource,
    videoSliderColorScheme: VideoSliderColorScheme,
) {
    // An empty range (length not known yet) is widened so the slider can still be drawn.
    val range = if (videoTimeRange.endInclusive > videoTimeRange.start) videoTimeRange
    else videoTimeRange.start..(videoTimeRange.start + 1f)
    Slider(
        value = position.coerceIn(range.start, range.endInclusive),
        onValueChange = onPositionChanged,
        modifier = modifier.fillMaxWidth().testTag("video_scrubber"),
        enabled = isSliderEnabled,
        valueRange = range,
        onValueChangeFinished = onScrubbingEnded,
        interactionSource = sliderInteractionSource,
        colors = SliderDefaults.colors(
            thumbColor = videoSliderColorScheme.rememberThumbColor(true).value,
            activeTrackColor = videoSliderColorScheme.rememberTrackColor(true, true).value,
            inactiveTrackColor = videoSliderColorScheme.rememberTrackColor(true, false).value,
            disabledThumbColor = videoSliderColorScheme.rememberThumbColor(false).value,
            disabledActiveTrackColor = videoSliderColorScheme.rememberTrackColor(false, true).value,
            disabledInactiveTrackColor = videoSliderColorScheme.rememberTrackColor(false, false).value,
        ),
    )
}
