package app.theme2

import androidx.compose.ui.graphics.Color

object AccentPalette {
    // accentLow and accentHigh both derive from this one base, with alphas 0.1 and 0.2.
    private val base = Color(4290290681L)
    val accentLow = base.copy(alpha = 0.1f)
    val accentHigh = base.copy(alpha = 0.2f)
    val accent = base.copy(alpha = 0.4f)
    // A read receipt's tint on the dark theme.
    val receiptDark = Color(0xFF818CF8)
}
