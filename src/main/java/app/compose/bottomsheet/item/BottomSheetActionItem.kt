/*
 * Draws one tappable row of an action sheet, with the icon and the title tinted by the same colour
 * so that a whole row can be coloured at once. The colour defaults to the surrounding content
 * colour.
 */
package app.compose.bottomsheet.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** One row of an action sheet: its icon and title in [color]; tapping it runs [onClick]. */
@Composable
fun BottomSheetActionItem(
    title: String,
    icon: ImageVector,
    color: Color = LocalContentColor.current,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click modifier comes before the padding, so the whole padded row takes the tap and shows
    // the ripple, not just the icon and text.
    Row(
        modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(24.dp))
        Text(title, color = color, modifier = Modifier.padding(start = 16.dp))
    }
}
