package app.chatdetails

import app.chat.model.ChatWithMessages
import app.common.base.UiState

/**
 * What the chat details screen shows: the chat (its account, expiration and silence), null until
 * it is first loaded.
 */
data class ChatDetailsUiState(
    val chatWithMessages: ChatWithMessages?,
) : UiState
