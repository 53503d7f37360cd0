package app.chat.usecase

import app.chat.functions.ChatRepository

/**
 * Suspends until the repository call finishes and returns its result.
 */
class ToggleSilenceChat(private val chatRepository: ChatRepository) {
    suspend operator fun invoke(chatId: String) =
        chatRepository.toggleSilenceChatOnServer(chatId)

    /** [invoke], under the name the chat details screen calls. */
    suspend fun toggleSilence(chatId: String) = invoke(chatId)
}
