package app.ui.singletons

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import components.SheetItem

/**
 * One action of a bottom sheet menu (the retruth menu's, DravaTiaMenuContent): its [icon] and
 * [label], the icon in [textColor]; a tap runs [action]. Written from its caller.
 */
@Composable
fun actionItem(
    label: String,
    icon: ImageVector,
    textColor: Color = MaterialTheme.colors.onSurface,
    action: () -> Unit,
) = SheetItem(text = label, icon = icon, onClick = action, textColor = textColor)
