/*
 * Wraps the Material RadioButton and passes every argument through unchanged. By default, the
 * selected, unselected and disabled states all use the same theme-dependent successVariant colour.
 * The disabled state differs only by the ContentAlpha.disabled alpha.
 */
package app.ui.basic

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ContentAlpha
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.StatusPalette
import app.theme2.themedColor

/**
 * Renders a truth-specific radio button UI
 * - Pure UI component
 * - Rendering only (no logic)
 * - Wraps Compose RadioButton
 */
@Composable
fun TruthRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = themedColor(StatusPalette.successVariant, StatusPalette.successVariantDark),
        unselectedColor = themedColor(StatusPalette.successVariant, StatusPalette.successVariantDark),
        disabledColor = themedColor(StatusPalette.successVariant, StatusPalette.successVariantDark)
            .copy(alpha = ContentAlpha.disabled)
    )
) {
    // onClick can be null. In that case the radio button takes no clicks itself, and selection
    // must be handled by an enclosing clickable element.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors
    )
}
