/*
 * Renders one selectable choice row from a BottomSheetItemMeta. The meta supplies the icon, label,
 * tint, selection flag and click handler. The row reports its selection to accessibility services
 * as well as drawing a check mark.
 */
package app.compose.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.compose.content.BottomSheetItemMeta

/** One choice of a bottom sheet: its icon and label, and a check mark when it is the chosen one. */
@Composable
fun BottomSheetItem(meta: BottomSheetItemMeta, modifier: Modifier = Modifier) {
    // Color.Unspecified in the meta means the item has no tint of its own, so the icon falls back
    // to the current content colour; any other colour is used as given.
    val tint = if (meta.tint == Color.Unspecified) LocalContentColor.current else meta.tint
    Row(
        modifier.fillMaxWidth().semantics { selected = meta.isSelected }.clickable(onClick = meta.onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(meta.icon, contentDescription = null, tint = tint, modifier = Modifier.size(24.dp))
        // The label takes all the width left after the icon, which pushes the check mark to the
        // row's end; long labels wrap before they reach it.
        Text(meta.label, modifier = Modifier.weight(1f))
        if (meta.isSelected) {
            Icon(Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colors.primary)
        }
    }
}
