package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.dialog.ActionButton
import app.dialog.CancelButton
import app.dialog.TruthAlertDialog
import app.dialog.TruthText
import app.galtanex.GaltaNexUiState

/** The composer's dialogs, over the app's alert dialog. */
object TruthDialogs {

    /** An error with [title] and [message]; OK closes it. */
    @Composable
    fun ErrorDialog(onDismiss: () -> Unit, title: String, message: String) {
        TruthAlertDialog(
            dismissDialog = onDismiss,
            title = { TruthText(title, isTitle = true) },
            text = { TruthText(message) },
            onConfirm = { ActionButton(R.string.ok, onDismiss) },
        )
    }

    /** Leaving a composed truth: discard it, or stay. */
    @Composable
    fun DiscardDialog(onDismiss: () -> Unit, onDiscard: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = onDismiss,
            title = R.string.composer_discard_title,
            text = R.string.composer_discard_text,
            onConfirm = { ActionButton(R.string.discard, onDiscard) },
            onDismiss = { CancelButton(onDismiss) },
        )
    }

    /** A message (title to text) that content asked for; none while [message] is null. */
    @Composable
    fun MessageDialog(onDismiss: () -> Unit, message: Pair<String, String>?) {
        message ?: return
        ErrorDialog(onDismiss, message.first, message.second)
    }

    /** The dialogs the composer's state asks for: too many media. */
    @Composable
    fun ComposerStateDialogs(uiState: GaltaNexUiState, onDismiss: () -> Unit) {
        if (uiState.showMaxMediaDialog) {
            ErrorDialog(onDismiss, stringResource(R.string.warning_title), stringResource(R.string.composer_max_media))
        }
    }
}
