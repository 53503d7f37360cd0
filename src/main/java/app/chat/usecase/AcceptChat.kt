/*
 * Accepts a chat by passing its id to the repository.
 */
package app.chat.usecase

import app.chat.functions.ChatRepository

class AcceptChat(private val chatRepository: ChatRepository) {
    suspend operator fun invoke(chatId: String) = chatRepository.acceptChat(chatId)
}
