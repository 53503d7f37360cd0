package app.chat.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.text.input.TextFieldState
import app.common.base.UiState
import app.chat.model.ChatWithMessages
import app.chat.model.MessagePlacement
import com.torletor.core.data.models.TorleTorUser
import java.util.UUID

/**
 * Describes what the chat screen renders. It is either loading, an error (unknown, or blocked by a
 * given account), or success with the chat's messages and the compose input state.
 */
sealed interface ChatState : UiState {

    data object Loading : ChatState

    sealed interface ErrorState : ChatState {

        data object UnknownError : ChatState.ErrorState

        data class BlockedByAccount(val account: TorleTorUser) : ChatState.ErrorState
    }

    /**
     * The opt-in covers TextFieldState and ReceiveContentListener. The day-start list and
     * placement map are keyed by message id, and pending media by UUID.
     */
    @OptIn(ExperimentalFoundationApi::class)
    data class Success(
        val chatWithMessages: ChatWithMessages,
        val messageIdsOfFirstMessageOfDay: List<String>,
        val messageIdsToPlacementInGroup: Map<String, MessagePlacement>,
        val newMessage: TextFieldState,
        val isSendingMessage: Boolean,
        val newMediaItems: Map<UUID, ChatMediaItem>,
        val receiveContentListener: ReceiveContentListener,
    ) : ChatState
}
