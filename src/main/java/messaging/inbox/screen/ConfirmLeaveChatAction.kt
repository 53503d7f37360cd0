/*
 * Handles confirmation in the leave-chat dialog. It hides the dialog by clearing the shared flag,
 * then passes the row's chat to the leave callback.
 */
package messaging.inbox.screen

import androidx.compose.runtime.MutableState
import com.torletor.app.features.messaging.inbox.domain.ChatAndInboxMetaData
import com.torletor.core.data.models.Chat as ChatSummary

internal class ConfirmLeaveChatAction(
    private val onLeaveChat: (ChatSummary) -> Unit,
    private val chatMetaData: ChatAndInboxMetaData,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        onLeaveChat(chatMetaData.chat)
    }
}
