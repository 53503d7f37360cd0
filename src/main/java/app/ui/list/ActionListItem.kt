package app.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.content.BottomSheetItemMeta
import app.compose.item.BottomSheetItem

/** One action of a bottom sheet: its icon (in [tint] when given) and text; a tap runs [onClick]. */
@Composable
fun ActionListItem(text: String, icon: ImageVector, tint: Color = Color.Unspecified, onClick: () -> Unit) {
    BottomSheetItem(BottomSheetItemMeta(label = text, icon = icon, tint = tint, onClick = onClick))
}
