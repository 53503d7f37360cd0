package app.support2

import androidx.compose.ui.graphics.Color
import app.theme2.GrayPalette

/** The colors drawn under and over an avatar being picked. */
object ColorAlphaUtils {
    /** Behind a picked avatar while it draws. */
    val avatarBackground: Color get() = GrayPalette.gray200

    /** The dimming laid over a picked avatar, at some alpha. */
    val overlayBase: Color get() = Color.Black

    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}
