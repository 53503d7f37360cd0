package app.theme2

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The color of content drawn muted (a hidden topic's text, a disabled pin), light or dark. */
val Colors.mutedContent: Color get() = if (isLight) GrayPalette.gray300 else GrayPalette.gray200

/** The darkest gray, a text's on the light theme. */
val GrayPalette.darkest: Color get() = gray50
