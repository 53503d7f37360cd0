/*
 * Asks the repository to load more chats from the server and returns its result unchanged.
 */
package app.chat.usecase

import app.chat.functions.ChatRepository
import app.support2.TruthResult

class LoadMoreChats(
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(): TruthResult<Unit> {
        return chatRepository.loadMoreChatsFromServer()
    }
}
