/*
 * Exposes each slider color as composable State. Thumb, track and tick colors depend on an enabled
 * flag, and track and tick also on an active flag; the buffered color takes neither.
 */
package app.video.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Colors used by the video slider.
 */
interface VideoSliderColorScheme {
    @Composable fun rememberBufferedColor(): State<Color>
    @Composable fun rememberThumbColor(enabled: Boolean): State<Color>
    @Composable fun rememberTrackColor(enabled: Boolean, active: Boolean): State<Color>
    @Composable fun rememberTickColor(enabled: Boolean, active: Boolean): State<Color>
}
