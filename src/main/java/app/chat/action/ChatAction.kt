/*
 * Lists the chat screen's user actions as a sealed set, so a handler can match every case
 * exhaustively; each case carries only the ids or message data its action needs.
 */
package app.chat.action

import app.chat.model.ChatMessageWithDeliveryInfo
import com.torletor.core.data.models.EmojiReaction
import java.util.UUID

sealed interface ChatAction {

    data class AcceptChat(val chatId: String) : ChatAction

    data object CaptureMedia : ChatAction

    data class LeaveChat(val chatId: String) : ChatAction

    data class LoadMoreChatMessages(val chatId: String) : ChatAction

    data class ReadUpTo(val messageWithDeliveryInfo: ChatMessageWithDeliveryInfo) : ChatAction

    /**
     * Has the same fields as Reaction below, so a handler can tell the two apart only by their
     * type.
     */
    data class ViewReaction(
        val chatId: String,
        val messageWithDeliveryInfo: ChatMessageWithDeliveryInfo,
        val reaction: EmojiReaction,
    ) : ChatAction

    data class Reaction(
        val chatId: String,
        val messageWithDeliveryInfo: ChatMessageWithDeliveryInfo,
        val reaction: EmojiReaction,
    ) : ChatAction

    /**
     * Carries only the chat id, so the content to send is not part of the action itself.
     */
    data class Send(val chatId: String) : ChatAction

    data class ToggleBlockUser(val accountId: String) : ChatAction

    data class RemoveMedia(val uuid: UUID) : ChatAction
}
