/*
 * The style returned by ButtonStyle.Checked: a filled neutral button that, unlike the base
 * ButtonStyle, also overrides border() with a one-dp outline from a gray600/gray100 pair.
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
 * Stateless style that supplies a border as well as colors. Any instance equals any other.
 */
object NeutralOutlinedStyle : ButtonStyle() {
    /**
     * The four positional colors are fill, content, disabled fill and disabled content. The
     * disabled fill's second member is gray100 at 30% rather than the enabled white at 8%, while
     * the other disabled colors are 30% copies of their enabled pairs.
     */
    @Composable
    override fun colors(): ButtonColors = ButtonDefaults.buttonColors(themedColor(GrayPalette.gray700, GrayPalette.white.copy(alpha = 0.08f)), themedColor(GrayPalette.gray300, GrayPalette.gray400), themedColor(GrayPalette.gray700.copy(alpha = 0.3f), GrayPalette.gray100.copy(alpha = 0.3f)), themedColor(GrayPalette.gray300.copy(alpha = 0.3f), GrayPalette.gray400.copy(alpha = 0.3f)))

    @Composable
    override fun border(): BorderStroke? = BorderStroke(1.dp, themedColor(GrayPalette.gray600, GrayPalette.gray100))

    override fun toString(): String = "NeutralOutlined"
}
