/*
 * Sends a message, identified locally by a UUID, with its text and attachments through
 * ChatRepository.sendMessage; validateAndSend is an alias for invoke.
 */
package app.chat.usecase

import app.chat.functions.ChatRepository
import com.torletor.core.data.models.MediaAttachment
import kotlinx.coroutines.coroutineScope
import java.util.UUID

class ValidateAndSendMessage(private val chatRepository: ChatRepository) {
    suspend operator fun invoke(
        chatId: String,
        localId: UUID,
        content: String,
        mediaAttachments: List<MediaAttachment>
    ) = coroutineScope {
        // The repository takes localId before chatId, the reverse of this function's parameter
        // order.
        chatRepository.sendMessage(
            localId,
            chatId,
            content,
            mediaAttachments
        )
    }

    /** [invoke], under the name the chat screens call. */
    suspend fun validateAndSend(chatId: String, localId: UUID, content: String, mediaAttachments: List<MediaAttachment>) =
        invoke(chatId, localId, content, mediaAttachments)
}
