/*
 * Sets the shared flag, which makes the row show its leave-chat dialog.
 */
package messaging.inbox.screen

import androidx.compose.runtime.MutableState

internal class ShowDialogAction(
    private val dialogFlag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogFlag.value = true
    }
}
