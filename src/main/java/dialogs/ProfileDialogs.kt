package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The dialogs of a profile. */
object ProfileDialogs {

    /** Asks whether to mute a group the user belongs to (its truths then leave the feeds). */
    @Composable
    fun MuteSubscribedGroupDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            text = { Text(stringResource(R.string.profile_mute_group_message)) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.profile_action_mute)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.profile_cancel)) } },
        )
    }

    /** A title and message the tabs show (null shows nothing). */
    @Composable
    fun ActionDialog(onDismiss: () -> Unit, target: Pair<String, String>?) {
        if (target != null) TruthDialogs.MessageDialog(onDismiss, target)
    }
}
