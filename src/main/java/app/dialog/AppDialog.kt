package app.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The app's standard dialogs. */
object AppDialog {

    /**
     * Shown instead of deleting an account that still has an active Truth+ subscription: the
     * subscription has to be cancelled with the store first. [onActionClick] opens the help page
     * about it; [onDismiss] closes the dialog.
     */
    @Composable
    fun deleteAccountActiveSubscriptionDialog(onDismiss: () -> Unit, onActionClick: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(R.string.delete_account_active_subscription_title)) },
            text = { Text(stringResource(R.string.delete_account_active_subscription_message)) },
            confirmButton = {
                TextButton(onClick = onActionClick) { Text(stringResource(R.string.delete_account_active_subscription_action)) }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel_delete_account_dialog)) }
            },
        )
    }
}
