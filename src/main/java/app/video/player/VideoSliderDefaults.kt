/*
 * Builds the slider's color scheme from Material theme colors through two factory overloads. The
 * short overload maps five fullscreen-player colors onto the full one, which fills every other
 * color from defaults and returns a DefaultVideoSliderColors.
 */
package app.video.player

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import app.theme2.StatusPalette

/**
 * Defaults may read earlier parameters, so passing only activeTrackColor also changes
 * inactiveTrackColor, both tick colors and, through activeTickColor, the disabled active tick.
 * Alpha copies replace rather than multiply: disabledInactiveTrackColor is onSurface at 0.12
 * alpha, not 0.32 × 0.12, and disabledInactiveTickColor is that same color again at 0.12. In the
 * five-argument overload the disabled thumb equals the thumb and the disabled inactive track
 * equals inactiveOuterTrackColor. Tick colors there come from inactiveTrackColor, which serves as
 * the active track.
 */
object VideoSliderDefaults {

    /** Slider colors; disabled and tick colors are derived from the theme and the track colors. */
    @Composable
    fun colors(
        thumbColor: Color = MaterialTheme.colors.primary,
        disabledThumbColor: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
            .compositeOver(MaterialTheme.colors.surface),
        activeTrackColor: Color = MaterialTheme.colors.primary,
        inactiveTrackColor: Color = activeTrackColor.copy(alpha = 0.24f),
        disabledActiveTrackColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.32f),
        disabledInactiveTrackColor: Color = disabledActiveTrackColor.copy(alpha = 0.12f),
        activeTickColor: Color = contentColorFor(activeTrackColor).copy(alpha = 0.54f),
        inactiveTickColor: Color = activeTrackColor.copy(alpha = 0.54f),
        disabledActiveTickColor: Color = activeTickColor.copy(alpha = 0.12f),
        disabledInactiveTickColor: Color = disabledInactiveTrackColor.copy(alpha = 0.12f),
        bufferedColor: Color = StatusPalette.highlight,
    ): VideoSliderColorScheme = DefaultVideoSliderColors(
        activeTrackColor = activeTrackColor,
        bufferedColor = bufferedColor,
        inactiveTrackColor = inactiveTrackColor,
        disabledActiveTrackColor = disabledActiveTrackColor,
        disabledInactiveTrackColor = disabledInactiveTrackColor,
        activeTickColor = activeTickColor,
        inactiveTickColor = inactiveTickColor,
        disabledActiveTickColor = disabledActiveTickColor,
        disabledInactiveTickColor = disabledInactiveTickColor,
        thumbColor = thumbColor,
        disabledThumbColor = disabledThumbColor,
    )

    /**
     * The fullscreen player's colours: the played part in [inactiveTrackColor], the rest in
     * [inactiveOuterTrackColor], what is buffered in [bufferingMediumTrackColor], a disabled bar's
     * played part in [disabledTrackColor].
     */
    @Composable
    fun colors(
        thumbColor: Color,
        inactiveTrackColor: Color,
        inactiveOuterTrackColor: Color,
        disabledTrackColor: Color,
        bufferingMediumTrackColor: Color,
    ): VideoSliderColorScheme = colors(
        thumbColor = thumbColor,
        disabledThumbColor = thumbColor,
        activeTrackColor = inactiveTrackColor,
        inactiveTrackColor = inactiveOuterTrackColor,
        disabledActiveTrackColor = disabledTrackColor,
        disabledInactiveTrackColor = inactiveOuterTrackColor,
        bufferedColor = bufferingMediumTrackColor,
    )

}
