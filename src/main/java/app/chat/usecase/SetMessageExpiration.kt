/*
 * Passes a chat id and a Joda-Time Duration to the repository's message-expiration setter and
 * returns its result.
 */
package app.chat.usecase

import app.chat.functions.ChatRepository
import app.support2.TruthResult
import org.joda.time.Duration

class SetMessageExpiration(
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(chatId: String, duration: Duration): TruthResult<Unit> {
        return chatRepository.setMessageExpiration(chatId, duration)
    }
}
