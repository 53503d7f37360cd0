/*
 * Asks the repository to load more messages for one chat id and returns its result unchanged.
 */
package app.chat.usecase

import app.chat.functions.ChatRepository
import app.support2.TruthResult

class LoadMoreMessages(
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(chatId: String): TruthResult<Unit> {
        return chatRepository.loadMoreMessagesForChat(chatId)
    }
}
