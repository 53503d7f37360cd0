package dialogs

import androidx.compose.runtime.Composable
import app.dialog.TruthDialog

/** The active sessions' confirmations. */
object SessionDialogs {
    /** Asks before signing out every other session. */
    @Composable
    fun SaveDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
        TruthDialog.RevokeAllActiveSessionsDialog(dismissDialog = onDismiss, revokeAll = onConfirm)
    }

    /** Asks before signing out this device's own session. */
    @Composable
    fun ConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
        TruthDialog.RevokeOpenSession(revoke = onConfirm, dismissDialog = onDismiss)
    }
}
