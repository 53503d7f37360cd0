package theme

import androidx.compose.ui.graphics.Color
import app.theme2.GrayPalette

/** Dividers, sheet scrims and sheet backgrounds, light and dark. */
val DividerLight: Color get() = GrayPalette.gray200.copy(alpha = 0.3f)
val DividerDark: Color get() = GrayPalette.gray300.copy(alpha = 0.3f)
val ScrimLight: Color get() = GrayPalette.scrim
val ScrimDark: Color get() = GrayPalette.scrim
val SheetLight: Color get() = Color.White
val SheetDark: Color get() = GrayPalette.gray50
