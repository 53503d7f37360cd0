/*
 * Marks messages as read up to the given one by passing the whole message with its delivery info
 * to the repository.
 */
package app.chat.usecase

import app.chat.functions.ChatRepository
import app.chat.model.ChatMessageWithDeliveryInfo
import app.support2.TruthResult

class MarkMessagesAsRead(
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(messageWithDeliveryInfo: ChatMessageWithDeliveryInfo): TruthResult<Unit> {
        return chatRepository.markAsReadUpTo(messageWithDeliveryInfo)
    }
}
