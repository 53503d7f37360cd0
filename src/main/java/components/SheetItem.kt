package components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.basic.MenuItem

/** One action row of a bottom sheet menu: its icon and text in [textColor]; tapping runs [onClick]. */
@Composable
fun SheetItem(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    textColor: Color = MaterialTheme.colors.onSurface,
) {
    MenuItem(label = text, imageVector = icon, color = textColor, showDivider = false, onClick = onClick)
}
