/*
 * Watches one chat message together with its delivery entry. The message is picked from the
 * repository's per-chat message map and combined with the delivery map, and a value appears only
 * when a matching delivery entry exists.
 */
package app.chat.usecase

import app.chat.functions.ChatRepository
import app.chat.model.ChatMessageWithDeliveryInfo
import app.chat.model.DirectedMessage
import com.torletor.core.data.models.ChatMessage
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class GetMessageWithDeliveryInfo(
    private val chatRepository: ChatRepository
) {
    operator fun invoke(chatId: String, messageId: String): Flow<ChatMessageWithDeliveryInfo> {
        // Nothing is emitted while the chat id is missing from the map or no message in its list
        // has messageId. If several share that id, the first is used.
        val chatMessagesFlow = chatRepository.messagesFlow
            .map { it[chatId] }
            .filterNotNull()
            .mapNotNull { it.firstOrNull { message -> message.id == messageId } }

        // combine waits for both flows to emit once, then merges again whenever either changes;
        // null merges are dropped.
        return combine(chatMessagesFlow, chatRepository.deliveryInfoFlow.filterNotNull(), this::mergeChatAndMessages)
            .filterNotNull()
    }

    /** [invoke], under the name the report sheet follows the message by. */
    fun observe(chatId: String, messageId: String): Flow<ChatMessageWithDeliveryInfo> = invoke(chatId, messageId)

    private fun mergeChatAndMessages(
        chatMessage: ChatMessage,
        deliveryInfo: Map<UUID, Pair<String, DirectedMessage>>
    ): ChatMessageWithDeliveryInfo? {
        // A null key, or a key with no entry, gives null.
        val messageId = ChatRepository.findDeliveryInfoKey(chatMessage.id, deliveryInfo)
        return messageId?.let { id ->
            deliveryInfo[id]?.second?.let { directedMessage ->
                chatMessage.toOutgoing(id, directedMessage)
            }
        }
    }
}
