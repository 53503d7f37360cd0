package dialogs

import androidx.compose.runtime.Composable
import app.R
import app.dialog.ActionButton
import app.dialog.CancelButton
import app.dialog.TruthAlertDialog

/** Questions asked before something is removed for good. */
object ConfirmDialogs {
    /** Delete this draft or scheduled truth? */
    @Composable
    fun DeletePlaceholder(onDismiss: () -> Unit, onConfirm: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = onDismiss,
            title = R.string.drafts_delete_title,
            text = R.string.drafts_delete_text,
            onConfirm = { ActionButton(R.string.delete_draft, onConfirm) },
            onDismiss = { CancelButton(onDismiss) },
        )
    }
}
