package app.alerts

import androidx.compose.runtime.MutableState
import com.torletor.core.data.models.alerts.Alert

// Confirm action of the delete dialog: closes the dialog and deletes the alert by its id
class AlertDeleteAction(
    private val onDelete: (String) -> Unit,
    private val alert: Alert,
    private val flag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Closes the dialog before deleting, so it stays closed even if onDelete throws.
        flag.value = false
        onDelete(alert.id)
    }
}
