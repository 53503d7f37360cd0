package app.video.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/** The video slider's colours as VideoSliderDefaults.colors picks them. */
internal class DefaultVideoSliderColors(
    private val activeTrackColor: Color,
    private val bufferedColor: Color,
    private val inactiveTrackColor: Color,
    private val disabledActiveTrackColor: Color,
    private val disabledInactiveTrackColor: Color,
    private val activeTickColor: Color,
    private val inactiveTickColor: Color,
    private val disabledActiveTickColor: Color,
    private val disabledInactiveTickColor: Color,
    private val thumbColor: Color,
    private val disabledThumbColor: Color,
) : VideoSliderColorScheme {
    @Composable
    override fun rememberBufferedColor(): State<Color> = rememberUpdatedState(bufferedColor)

    @Composable
    override fun rememberThumbColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) thumbColor else disabledThumbColor)

    @Composable
    override fun rememberTrackColor(enabled: Boolean, active: Boolean): State<Color> = rememberUpdatedState(
        when {
            enabled && active -> activeTrackColor
            enabled -> inactiveTrackColor
            active -> disabledActiveTrackColor
            else -> disabledInactiveTrackColor
        }
    )

    @Composable
    override fun rememberTickColor(enabled: Boolean, active: Boolean): State<Color> = rememberUpdatedState(
        when {
            enabled && active -> activeTickColor
            enabled -> inactiveTickColor
            active -> disabledActiveTickColor
            else -> disabledInactiveTickColor
        }
    )
}
