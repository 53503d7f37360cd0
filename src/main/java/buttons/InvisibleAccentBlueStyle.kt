/*
 * Supplies transparent text-button colors whose content is a warning/error status pair. Its
 * colors() body matches InvisibleStyle's argument for argument, and border and elevation keep the
 * ButtonStyle defaults.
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
 * Stateless style. Any instance equals any other.
 */
object InvisibleAccentBlueStyle : ButtonStyle() {
    /**
     * Disabled content is the enabled pair with each member at 30% alpha, so the disabled look
     * follows whichever member themedColor yields.
     */
    @Composable
    override fun colors(): ButtonColors = ButtonDefaults.textButtonColors(contentColor = themedColor(StatusPalette.warning, StatusPalette.error), disabledContentColor = themedColor(StatusPalette.warning.copy(alpha = 0.3f), StatusPalette.error.copy(alpha = 0.3f)))

    override fun toString(): String = "InvisibleAccentBlue"
}
