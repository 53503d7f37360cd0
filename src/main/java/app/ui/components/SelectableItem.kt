package app.ui.components

import androidx.compose.runtime.Composable
import app.compose.items.bottomSheetItem

/** A row of a bottom sheet's choices; the current choice is [isSelected] (shown bold and marked). */
@Composable
fun selectableItem(text: String, onClick: () -> Unit, isSelected: Boolean = false) {
    bottomSheetItem(
        testTag = null,
        title = if (isSelected) "✓ $text" else text,
        onClick = onClick,
        subtitle = null,
        selected = isSelected,
        icon = null,
        trailing = null,
    )
}
