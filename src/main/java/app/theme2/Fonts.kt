package app.theme2

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The font families named by the screens; the app ships no text font, so headlines use the system's. */
object Fonts {
    val headline: FontFamily = FontFamily.Default
}

/** The colour of body text in [colors] (the text on the background). */
fun bodyTextColor(colors: Colors): Color = colors.primaryColor
