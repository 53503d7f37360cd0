/*
 * Writes one outgoing message into the chat repository when invoked; the scope argument plays no
 * part in the write.
 */
package app.chat.functions

import com.torletor.core.data.models.ChatMessage
import kotlinx.coroutines.CoroutineScope

class SendMessageAddChatLocallyContinuation(private val chatRepository: ChatRepository, private val message: ChatMessage) {
    suspend operator fun invoke(scope: CoroutineScope) {
        chatRepository.putMessage(message)
    }
}
