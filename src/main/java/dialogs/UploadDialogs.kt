/*
 * Three public notices share one private builder, and each passes its own title and text string
 * ids. Every notice closes only through onDismiss.
 */
package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R

/** The notices of the uploads panel: why an upload waits, and that it goes on by itself. */
object UploadDialogs {
    @Composable
    fun uploadMediaWaitingForInternet(onDismiss: () -> Unit) =
        notice(R.string.media_upload_waiting_for_internet, R.string.media_upload_waiting_for_internet_text, onDismiss)

    @Composable
    fun uploadMediaOverMeteredNetwork(onDismiss: () -> Unit) =
        notice(R.string.media_upload_waiting_for_wifi, R.string.media_upload_waiting_for_wifi_text, onDismiss)

    @Composable
    fun uploadMediaWaitingForLowStorage(onDismiss: () -> Unit) =
        notice(R.string.media_upload_waiting_for_storage, R.string.media_upload_waiting_for_storage_text, onDismiss)

    /**
     * title and text are string resource ids from resources.R, resolved with stringResource when
     * the dialog composes.
     */
    @Composable
    private fun notice(title: Int, text: Int, onDismiss: () -> Unit) {
        // Tapping OK and dismissing outside the dialog both call onDismiss, and there is no other
        // action.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(title)) },
            text = { Text(stringResource(text)) },
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
        )
    }
}
