package app.chat.usecase

import app.chat.functions.ChatRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetChat(private val chatRepository: ChatRepository) {
    /**
     * Emits only while the chat id is in the map; an absent chat emits nothing.
     */
    /** [invoke], under the name the report sheet follows the chat by. */
    fun observe(chatId: String) = invoke(chatId)

    operator fun invoke(chatId: String) =
        chatRepository.chatsFlow
            .map { chatIdsToChats -> chatIdsToChats[chatId] }
            .filterNotNull()
}
