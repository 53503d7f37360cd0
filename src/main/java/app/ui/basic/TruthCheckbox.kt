/*
 * Wraps the Material Checkbox and forwards every parameter unchanged, so only the default colors
 * differ from the stock checkbox.
 */
package app.ui.basic

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.adaptiveColor
import app.theme2.GrayPalette
import app.theme2.StatusPalette

/**
 * The checked fill comes from adaptiveColor over warning and error, and the checkmark is gray800;
 * passing colors replaces both.
 */
@Composable
fun TruthCheckBox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
    modifier: Modifier = Modifier,
    colors: CheckboxColors = CheckboxDefaults.colors(
        checkedColor = adaptiveColor(StatusPalette.warning, StatusPalette.error),
        checkmarkColor = GrayPalette.gray800
    ),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null
) {
    // A null interactionSource is forwarded as is.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors
    )
}
