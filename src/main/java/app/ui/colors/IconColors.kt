package app.ui.colors

import androidx.compose.ui.graphics.Color
import app.theme2.GrayPalette

/** The tint of a sheet row's icon, light and dark. */
val IconColorLight: Color get() = GrayPalette.gray50
val IconColorDark: Color get() = GrayPalette.white
