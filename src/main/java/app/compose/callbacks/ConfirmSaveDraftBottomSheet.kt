/*
 * Shows a bottom sheet with two draft actions, save and delete, each drawn with a colour chosen by
 * themedColor from a light and a dark variant. Clicking either item runs the caller's callback and
 * then onDismiss, so the sheet closes after the action and callers never dismiss it themselves.
 */
package app.compose.callbacks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Save
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.bottomsheet.BottomSheetItemLayout
import app.compose.bottomsheet.item.BottomSheetActionItem
import app.compose.icons.DeleteIcon
import app.compose.theme.colors.ContentColors
import app.compose.theme.colors.DestructiveColors
import app.compose.theme.themedColor
import com.torletor.app.R

@Composable
fun ConfirmSaveDraftBottomSheet(
    onDismiss: () -> Unit,
    onSaveClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
) {
    BottomSheetItemLayout(onDismiss = onDismiss) {
        BottomSheetActionItem(
            title = stringResource(R.string.save_draft),
            icon = Icons.Outlined.Save,
            color = themedColor(ContentColors.Light, ContentColors.Dark),
            onClick = { saveAndCloseAction(onSaveClicked, onDismiss) },
        )
        BottomSheetActionItem(
            title = stringResource(R.string.delete_draft),
            icon = DeleteIcon,
            color = themedColor(DestructiveColors.Light, DestructiveColors.Dark),
            onClick = { deleteAndCloseAction(onDeleteClicked, onDismiss) },
        )
    }
}

/**
 * The callback runs before dismissal, so the action happens while the sheet is still shown.
 */
private fun saveAndCloseAction(onSaveClicked: () -> Unit, onDismiss: () -> Unit) {
    onSaveClicked()
    onDismiss()
}

/**
 * The same order as saving: the delete callback runs first, then the sheet is dismissed.
 */
private fun deleteAndCloseAction(onDeleteClicked: () -> Unit, onDismiss: () -> Unit) {
    onDeleteClicked()
    onDismiss()
}
