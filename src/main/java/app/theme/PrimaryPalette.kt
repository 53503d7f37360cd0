package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.theme2.AccentPalette
import app.theme2.NavIconSets
import app.theme2.StatusPalette

/** The brand accent: [primary] for text and icons, a soft [primaryLight] / [primaryDark] behind them. */
object PrimaryPalette {
    val primary: Color get() = StatusPalette.warning
    val primaryLight: Color get() = AccentPalette.accentLow
    val primaryDark: Color get() = AccentPalette.accentHigh
}

/** The app's text family (the one its typography uses). */
object AppFonts {
    val primary: FontFamily get() = NavIconSets.navIcons
    val family: FontFamily get() = primary
}
