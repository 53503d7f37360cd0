/*
 * Loads one older page of a chat's messages, keyed by a given message's id, and appends it to the
 * repository's stored list for that chat. The outcome goes into a shared result holder rather than
 * being returned.
 */
package app.chat.functions

import app.paging2.ApiResponse
import com.torletor.core.data.models.ChatMessage
import kotlin.jvm.internal.Ref

class LoadMoreMessagesContinuation(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val chatRepository: ChatRepository,
    private val chatId: String
) {

    private fun appendMessages(list: List<ChatMessage>, allMessages: MutableList<ChatMessage>) {
        allMessages.addAll(list)
    }

    suspend fun invokeForMessage(message: ChatMessage) {
        val messagesApi = chatRepository.messagesApi
        val messagesBefore = messagesApi.getChatMessages(chatId, message.id)
        if (messagesBefore is ApiResponse.Error) {
            val error = messagesBefore.error
            // Callers read resultHolder afterwards: it holds a new Error with the same error, or
            // Unit once the page is stored.
            resultHolder.element = ApiResponse.Error(error)
            return
        }
        if (messagesBefore is ApiResponse.Success<*>) {
            val unit = messagesBefore.data
            val page = unit as List<ChatMessage>
            chatRepository.putChatMessages(chatId) { allMessages -> appendMessages(page, allMessages) }
            resultHolder.element = Unit
            return
        }
        throw NoWhenBranchMatchedException()
    }
}
