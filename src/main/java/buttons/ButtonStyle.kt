package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/* compiled from: ButtonStyle.kt */
abstract class ButtonStyle {
    /**
     * Each subclass supplies its own colors. Border and elevation have shared defaults here.
     */
    @Composable
    abstract fun colors(): ButtonColors

    /**
     * All five elevation values are 0.
     */
    @Composable
    fun elevation(): ButtonElevation {
        val noElevation = 0.dp
        return ButtonDefaults.elevation(noElevation, noElevation, noElevation, noElevation, noElevation)
    }

    /**
     * By default there is no border, so this returns null.
     */
    @Composable
    open fun border(): BorderStroke? = null

    /** The styles under the names the screens use. */
    companion object {
        val Default: ButtonStyle get() = PrimaryStyle
        val Primary: ButtonStyle get() = PrimaryStyle
        val PrimaryStyle: ButtonStyle get() = buttons.PrimaryStyle
        val YrPrimaryButtonStyle: ButtonStyle get() = buttons.PrimaryStyle
        val Secondary: ButtonStyle get() = SecondaryStyle
        val Tertiary: ButtonStyle get() = TertiaryButtonStyle
        val Icon: ButtonStyle get() = IconButtonStyle
        val Translucent: ButtonStyle get() = TranslucentButtonStyle
        val Link: ButtonStyle get() = InvisibleStyle
        val Invisible: ButtonStyle get() = InvisibleStyle
        // A checked toggle (e.g. following) is the neutral outlined style; unchecked is Default.
        val Checked: ButtonStyle get() = NeutralOutlinedStyle
    }
}
