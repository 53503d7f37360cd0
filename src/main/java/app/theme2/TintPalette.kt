package app.theme2

import androidx.compose.ui.graphics.Color

object TintPalette {
    // tintLow and tintHigh both derive from this one base, with alphas 0.1 and 0.2.
    private val base = Color(4288402943L)
    val tintLow = base.copy(alpha = 0.1f)
    val tintHigh = base.copy(alpha = 0.2f)
    val tint = base.copy(alpha = 0.4f)
}
