/*
 * Shows an icon-only Material IconButton whose tint is taken from a ButtonStyle, so the style's
 * fill, border and elevation are not used.
 */
package buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** A button showing only [icon] ([iconSize]) in a [size] square, coloured by [style]. */
@Composable
fun ImageIconButton(
    onClick: () -> Unit,
    icon: ImageVector,
    style: ButtonStyle,
    size: Dp,
    iconSize: Dp,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    enabled: Boolean = true,
) {
    IconButton(onClick = onClick, modifier = modifier.size(size), enabled = enabled) {
        // The tint is the style's content color for the current enabled flag, so a disabled button
        // shows the style's disabled content color.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = style.colors().contentColor(enabled).value,
        )
    }
}
