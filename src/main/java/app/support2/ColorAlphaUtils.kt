package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.GrayPalette
import app.theme2.themedColor

/** The colors drawn under and over an avatar being picked, and a sheet's close icon. */
object ColorAlphaUtils {
    /** Behind a picked avatar while it draws. */
    val avatarBackground: Color get() = GrayPalette.gray200

    /** The dimming laid over a picked avatar, at some alpha. */
    val overlayBase: Color get() = Color.Black

    /** A sheet's close icon (the Truth+ sheet's), in the light or dark theme. */
    val iconTint: Color @Composable get() = themedColor(GrayPalette.gray300, GrayPalette.gray200)

    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}
