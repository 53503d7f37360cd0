package app.theme.tokens

import androidx.compose.ui.graphics.Color

/** The colours a draft row draws with (its text, the poll box's border and icon), and the poll fields' labels and text. */
object Palette {
    val textLight = Color(0xFF14171A)
    val textDark = Color(0xFFF5F8FA)
    val borderLight = Color(0xFFCFD9DE)
    val borderDark = Color(0xFF38444D)
    val iconTint = Color(0xFF657786)
    val labelLight = Color(0xFF657786)
    val labelDark = Color(0xFF8899A6)
    val inputTextDark = Color(0xFFF5F8FA)
}
