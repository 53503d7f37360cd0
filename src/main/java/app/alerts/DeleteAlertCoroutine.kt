package app.alerts

import androidx.compose.runtime.MutableState

// Run by the delete swipe action: opens the delete confirmation dialog
class DeleteAlertCoroutine(
    private val state: MutableState<Boolean>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Only opens the dialog; nothing is deleted until the confirm action runs.
        state.value = true
    }
}
