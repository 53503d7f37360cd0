/*
 * Deletes a chat message by handing the message, with its delivery info, to the repository.
 */
package app.chat.usecase

import app.chat.functions.ChatRepository
import app.chat.model.ChatMessageWithDeliveryInfo

class DeleteChatMessage(private val chatRepository: ChatRepository) {
    suspend operator fun invoke(messageWithDeliveryInfo: ChatMessageWithDeliveryInfo) =
        chatRepository.deleteChatMessage(messageWithDeliveryInfo)
}
