package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.ColorDefaults
import app.theme2.ComponentColors
import app.theme2.DarkPalette
import app.theme2.GrayPalette
import app.theme2.LightPalette
import app.theme2.OverlayPalette
import app.theme2.StatusPalette
import app.theme2.themedColor

/**
 * Stateless style. Any instance equals any other. A light grey fill under dark text (a dark fill under
 * white text on the dark theme), drawn faded while disabled.
 */
object SecondaryStyle : ButtonStyle() {
    @Composable
    override fun colors(): ButtonColors = ButtonDefaults.buttonColors(themedColor(GrayPalette.gray600, GrayPalette.gray100), themedColor(GrayPalette.gray50, GrayPalette.white), themedColor(GrayPalette.gray600.copy(alpha = 0.5f), GrayPalette.gray100.copy(alpha = 0.5f)), themedColor(GrayPalette.gray50.copy(alpha = 0.3f), GrayPalette.white.copy(alpha = 0.3f)))

    override fun toString(): String = "Secondary"
}
