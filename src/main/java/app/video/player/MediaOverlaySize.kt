package app.video.player

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How large the play mark over a media thumbnail is: its circle and the icon in it. */
enum class MediaOverlaySize(val circleSize: Dp, val iconSize: Dp) {
    Default(48.dp, 32.dp),
}
