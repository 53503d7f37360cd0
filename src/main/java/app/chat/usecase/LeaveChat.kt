/*
 * Leaves the chat with the given id through the repository and returns its result unchanged.
 */
package app.chat.usecase

import app.chat.functions.ChatRepository
import app.support2.TruthResult

class LeaveChat(
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(chatId: String): TruthResult<Unit> {
        return chatRepository.leaveChat(chatId)
    }
}
