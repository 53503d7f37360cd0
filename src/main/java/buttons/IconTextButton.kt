/*
 * Builds a large button from TruthButtonLayout, with TruthButtonContentLayout as its content,
 * passing the text, style and icons straight through.
 */
package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

/** A large button with [text] in [textStyle], an optional [leadingIcon] before it and [trailingIcon] after it. */
@Composable
fun IconTextButton(
    text: String,
    textStyle: TextStyle,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fillMaxWidth: Boolean = false,
    leadingIcon: ImageVector? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // Size is always Large here. fillMaxWidth is handed on under the layout's name, fullWidth, and
    // it defaults to false, so the button wraps its content.
    TruthButtonLayout(
        style = style,
        size = ButtonSize.Large,
        enabled = enabled,
        fullWidth = fillMaxWidth,
        onClick = onClick,
        modifier = modifier,
    ) {
        TruthButtonContentLayout(text = text, textStyle = textStyle, icon = leadingIcon, trailingContent = trailingIcon)
    }
}
