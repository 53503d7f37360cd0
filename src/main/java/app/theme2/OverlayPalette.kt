package app.theme2

import androidx.compose.ui.graphics.Color

object OverlayPalette {
    // The tint of a retruthed truth's retruth button in the light theme (DarkPalette.dravaTiaDark in the dark).
    val dravaTiaLight: Color get() = StatusPalette.success
    // The first and last colors are not read by name. Only the two in the middle are kept.
    private val first = Color(4288228166L)
    val overlayLight = Color(4294920053L)
    val overlayDark = Color(4294926215L)
    /** The upvote tint of the who-reacted list (the reactions tip's tint). */
    val primary: Color get() = overlayLight
    private val last = Color(4294943674L)
}
