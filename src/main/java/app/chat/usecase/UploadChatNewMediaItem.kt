package app.chat.usecase

import app.chat.compose.ChatMediaItem
import app.chat.functions.ChatRepository

/**
 * Forwards the item as given and returns the repository result unchanged.
 */
class UploadChatNewMediaItem(private val chatRepository: ChatRepository) {
    suspend operator fun invoke(newMediaItem: ChatMediaItem) =
        chatRepository.uploadNewMediaItem(newMediaItem)

    /** [invoke], under the name the chat screen calls. */
    suspend fun uploadMedia(newMediaItem: ChatMediaItem) = invoke(newMediaItem)
}
