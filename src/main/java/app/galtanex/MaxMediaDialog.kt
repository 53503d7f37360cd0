package app.galtanex

import androidx.compose.runtime.Composable
import app.R
import app.dialog.ComposeDialog
import app.dialog.DismissButton
import app.dialog.TruthAlertDialog

/**
 * Shows the maximum number of media attachments dialog while
 * [uiState] reports that it should be visible.
 */
@Composable
fun ComposeDialog.MaxMediaForTruth(
    uiState: ComposeState,
    dismissDialog: () -> Unit,
) {
    // Nothing is composed while the flag is false. dismissDialog must clear it, or the dialog
    // stays on screen.
    if (!uiState.isShowingMaxMediaDialog()) return
    TruthAlertDialog(
        onDismissRequest = dismissDialog,
        title = R.string.max_media_title,
        text = R.string.max_media_message,
        confirmButton = { DismissButton(dismissDialog = dismissDialog) },
    )
}
