package messages

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Shows a message (title, text) that a screen's content asks for; nothing while it is null.
 * Dismissing it (OK or outside) calls [onDismissed], which clears it.
 */
object MessageHost {
    @Composable
    fun Show(onDismissed: () -> Unit, message: Pair<String, String>?) {
        if (message == null) return
        AlertDialog(
            onDismissRequest = onDismissed,
            title = { Text(message.first) },
            text = { Text(message.second) },
            confirmButton = { TextButton(onClick = onDismissed) { Text(stringResource(android.R.string.ok)) } },
        )
    }

    /** [Show] under the name some screens call it by. */
    @Composable
    fun Content(onDismissed: () -> Unit, message: Pair<String, String>?) = Show(onDismissed, message)
}
