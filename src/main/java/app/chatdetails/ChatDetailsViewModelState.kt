/*
 * Holds the chat with its messages, null until the first emission, and passes it to the UI state.
 */
package app.chatdetails

import app.chat.model.ChatWithMessages
import app.common.base.ViewModelState

data class ChatDetailsViewModelState(
    val chatWithMessages: ChatWithMessages? = null,
) : ViewModelState {
    override fun toUiState(): ChatDetailsUiState {
        return ChatDetailsUiState(
            chatWithMessages = chatWithMessages,
        )
    }
}
