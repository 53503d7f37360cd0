/*
 * Builds dropdown menu rows from two public overloads, one with a tinted leading icon and
 * start-aligned text, one with text only and centered text by default. Both call the private
 * MenuItemLayout, which fades the icon in and out, adds a gap after it, and can draw a faint
 * divider under the row. The icon overload always supplies a non-null color, and the text-only
 * overload passes null for both icon and color, so icon, tint and gap always show together or not
 * at all.
 */
package app.ui.basic

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.adaptiveColor
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import com.torletor.core.ui.common.components.basic.AppDivider
import com.torletor.core.ui.common.components.basic.WidthSpacer

/**
 * The default tint comes from adaptiveColor choosing between a status color and a gray icon color,
 * and the text is fixed to start alignment next to the icon.
 */
@Composable
fun MenuItem(
    label: String,
    imageVector: ImageVector,
    color: Color = adaptiveColor(StatusPalette.successVariant, GrayPalette.iconOnDark),
    showDivider: Boolean = true,
    padding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
    onClick: () -> Unit,
) = MenuItemLayout(label, imageVector, color, showDivider, TextAlign.Start, padding, onClick)

/**
 * Text alignment can be set here and defaults to centered, since no icon takes up the leading
 * space.
 */
@Composable
fun MenuItem(
    label: String,
    showDivider: Boolean = true,
    textAlign: TextAlign = TextAlign.Center,
    padding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
    onClick: () -> Unit,
) = MenuItemLayout(
    label = label,
    imageVector = null,
    color = null,
    showDivider = showDivider,
    textAlign = textAlign,
    padding = padding,
    onClick = onClick,
)

/**
 * The divider is drawn after the DropdownMenuItem rather than inside it, so it sits below the
 * clickable row and is not part of the click target.
 */
@Composable
private fun MenuItemLayout(
    label: String,
    imageVector: ImageVector?,
    color: Color?,
    showDivider: Boolean,
    textAlign: TextAlign,
    padding: PaddingValues,
    onClick: () -> Unit,
) {
    DropdownMenuItem(
        onClick = onClick,
        contentPadding = padding,
    ) {
        // Keyed on the icon itself, so changing imageVector fades the old icon out while the new
        // one fades in. With the text-only overload the state stays null and nothing is drawn.
        AnimatedContent(
            targetState = imageVector,
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            },
        ) { targetVector ->
            // The icon is only drawn when a tint is available as well
            if (targetVector != null && color != null) {
                Icon(
                    imageVector = targetVector,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = color,
                )
            }
        }
        // The gap depends only on imageVector, not on color, so it matches the icon exactly when a
        // tint is also given, as both public overloads do.
        if (imageVector != null) {
            WidthSpacer(12.dp)
        }
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Medium,
            textAlign = textAlign,
        )
    }
    // The divider uses the same two colors as the default icon tint, at 10% alpha.
    if (showDivider) {
        AppDivider(
            color = adaptiveColor(
                StatusPalette.successVariant.copy(alpha = 0.1f),
                GrayPalette.iconOnDark.copy(alpha = 0.1f),
            ),
        )
    }
}
