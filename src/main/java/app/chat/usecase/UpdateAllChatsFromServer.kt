/*
 * Delegates a refresh of every chat to ChatRepository.updateAllChatsFromServer.
 */
package app.chat.usecase

import app.chat.functions.ChatRepository

class UpdateAllChatsFromServer(private val chatRepository: ChatRepository) {
    suspend operator fun invoke() =
        chatRepository.updateAllChatsFromServer()
}
