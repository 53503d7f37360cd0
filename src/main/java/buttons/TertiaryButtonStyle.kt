/*
 * The style behind ButtonStyle.Tertiary and iconButtonColors: an outlined button on the theme
 * background with a one-dp border. TertiaryWithoutBorderButtonStyle copies its colors but changes
 * the content gray and keeps no border.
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

/**
 * Stateless singleton. equals accepts any instance of this class, so hashCode returns a constant
 * to stay consistent with it.
 */
object TertiaryButtonStyle : ButtonStyle() {
    /**
     * Theme-dependent values come from AppTheme.resolveColor rather than themedColor. Disabled
     * content is the primary color at 30% alpha, not a faded gray50.
     */
    @Composable
    override fun colors(): ButtonColors = ButtonDefaults.outlinedButtonColors(MaterialTheme.colors.background, AppTheme.resolveColor(GrayPalette.gray50, GrayPalette.white), ColorDefaults.getPrimary(MaterialTheme.colors).copy(alpha = 0.3f))

    @Composable
    override fun border(): BorderStroke? = BorderStroke(1.dp, AppTheme.resolveColor(GrayPalette.borderGray, GrayPalette.gray100))

    override fun toString(): String = "Tertiary"
}
