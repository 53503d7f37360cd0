package palette

import androidx.compose.ui.graphics.Color

/** Colours of the chat's message bubbles. */
object Palette {
    val inboundBubbleLight = Color(0xFFF3F4F6)
    val inboundBubbleDark = Color(0xFF374151)
    val outboundText = Color(0xFFFFFFFF)
    val pendingOutboundTextDark = Color(0x4DFFFFFF)
}

/** The dark theme's colour of an outbound bubble that could not be delivered. */
object SecondaryPalette {
    val pendingOutboundBubbleDark = Color(0x4D5448EE)
}
