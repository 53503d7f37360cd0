package colors

import androidx.compose.ui.graphics.Color
import app.theme2.GrayPalette

/** Colours of the app that screens name by meaning. */
object TruthColors {
    /** The empty header of a profile, light and dark theme. */
    val HeaderLight: Color get() = GrayPalette.gray100
    val HeaderDark: Color get() = GrayPalette.gray600
}
