package app.ads.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** Why a sponsored truth is shown: [text] in a dialog that [onDismiss] closes. */
object AdInfoDialog {
    @Composable
    fun Content(onDismiss: () -> Unit, text: String) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(R.string.sponsored_truth)) },
            text = { Text(text) },
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
        )
    }
}
