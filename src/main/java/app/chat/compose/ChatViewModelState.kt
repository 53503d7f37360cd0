/*
 * Holds the chat screen's view-model state and reduces it to one ChatState for the UI through
 * toUiState. That state covers the loaded chat, per-message lookups for first-of-day markers and
 * group placement, the draft text field, the sending flag and pending media. Exactly one of three
 * UI states comes out, chosen by a fixed priority.
 */
package app.chat.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.content.ReceiveContentListener
import app.chat.compose.ChatState.ErrorState
import app.chat.compose.ChatState.Loading
import app.chat.compose.ChatState.Success
import app.chat.model.ChatWithMessages
import app.chat.model.MessagePlacement
import com.torletor.core.data.models.MediaAttachment
import androidx.compose.foundation.text.input.TextFieldState
import java.util.UUID
import app.common.base.ViewModelState

@OptIn(ExperimentalFoundationApi::class)
data class ChatViewModelState(
    val chatWithMessages: ChatWithMessages? = null,
    val error: ErrorState? = null,
    val messageIdsOfFirstMessageOfDay: List<String> = emptyList(),
    val messageIdsToPlacementInGroup: Map<String, MessagePlacement> = emptyMap(),
    val newMessage: TextFieldState,
    val isSendingMessage: Boolean = false,
    val newMediaItems: Map<UUID, ChatMediaItem> = emptyMap(),
    val newMediaAttachments: Map<UUID, MediaAttachment> = emptyMap(),
    // Callback for receiving media/content from keyboard
    val receiveContentListener: ReceiveContentListener,
) : ViewModelState {

    /**
     * Priority is error, then loaded chat, then Loading. If both error and chatWithMessages are
     * set, the result is the error. Loading appears only while both are null.
     */
    override fun toUiState(): ChatState {
        return when {
            error != null -> error
            // The draft TextFieldState and the content listener are handed to Success as the same
            // instances, so the UI edits the state object this class holds.
            chatWithMessages != null -> Success(
                chatWithMessages = chatWithMessages,
                messageIdsOfFirstMessageOfDay = messageIdsOfFirstMessageOfDay,
                messageIdsToPlacementInGroup = messageIdsToPlacementInGroup,
                newMessage = newMessage,
                isSendingMessage = isSendingMessage,
                newMediaItems = newMediaItems,
                receiveContentListener = receiveContentListener,
            )
            else -> Loading
        }
    }
}
