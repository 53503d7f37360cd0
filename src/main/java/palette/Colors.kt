package palette

import androidx.compose.ui.graphics.Color

/** Colours of the media previews: their backdrop, progress and border. */
object Colors {
    val Neutral = Color(0xFFE5E7EB)
    val Red = Color(0xFFE23737)
    val BorderLight = Color(0xFFD1D5DB)
    val BorderDark = Color(0xFF4B5563)
}
