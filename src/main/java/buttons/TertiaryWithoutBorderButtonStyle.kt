/*
 * A button style whose colours are an outlined button's: the theme background behind, content in
 * the colour AppTheme.resolveColor picks from textGray and white, and disabled content in the
 * primary colour at 30% alpha.
 */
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

object TertiaryWithoutBorderButtonStyle : ButtonStyle() {
    /**
     * Composable because it reads MaterialTheme and AppTheme colours, so it can only be called
     * during composition.
     */
    @Composable
    override fun colors(): ButtonColors = ButtonDefaults.outlinedButtonColors(MaterialTheme.colors.background, AppTheme.resolveColor(GrayPalette.textGray, GrayPalette.white), ColorDefaults.getPrimary(MaterialTheme.colors).copy(alpha = 0.3f))

    override fun toString(): String = "TertiaryWithoutBorder"
}
