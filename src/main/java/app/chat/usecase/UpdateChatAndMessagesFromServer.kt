/*
 * Forwards optional chat, message and account ids to the repository's server refresh.
 */
package app.chat.usecase

import app.chat.functions.ChatRepository

class UpdateChatAndMessagesFromServer(private val chatRepository: ChatRepository) {
    /**
     * The repository takes accountId before messageId, the reverse of this parameter order.
     */
    suspend operator fun invoke(
        chatId: String?,
        messageId: String?,
        accountId: String?
    ) = chatRepository.updateChatAndMessagesFromServerFor(chatId, accountId, messageId)
}
