/*
 * Forwards an emoji reaction toggle for one message in one chat to
 * ChatRepository.toggleEmojiReaction and returns its result; toggleReaction is an alias for
 * invoke.
 */
package app.chat.usecase

import app.chat.functions.ChatRepository
import com.torletor.core.data.models.EmojiReaction

class ToggleMessageReaction(private val chatRepository: ChatRepository) {
    suspend operator fun invoke(chatId: String, messageId: String, emojiReaction: EmojiReaction) =
        chatRepository.toggleEmojiReaction(chatId, messageId, emojiReaction)

    /** [invoke], under the name the chat screens call. */
    suspend fun toggleReaction(chatId: String, messageId: String, emojiReaction: EmojiReaction) =
        invoke(chatId, messageId, emojiReaction)
}
