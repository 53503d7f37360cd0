package app.chat.functions

import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.support2.Failure
import app.support2.TruthResult
import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatMessage
import com.torletor.core.data.models.ChatSilenceStatus
import com.torletor.core.data.models.EmojiReaction
import com.torletor.core.data.models.TorleTorUser

internal class ChatRepository {

    /**
     * Adds or removes the specified reaction on the supplied chat message.
     */
    internal class ToggleEmojiReactionCoroutine(
        private val isRemoval: Boolean,
        private val repository: ChatRepository,
        private val message: ChatMessage,
        private val reaction: EmojiReaction
    ) {
        suspend operator fun invoke(): TruthResult<Unit> {
            // Adding a reaction returns the updated message directly, with no second request.
            val messageResponse: ApiResponse<ChatMessage> = if (!isRemoval) {
                repository.messagesApi.addReaction(message.chatId, message.id, reaction.name)
            } else {
                val deletionResponse = repository
                    .messagesApi
                    .deleteReaction(
                        message.chatId,
                        message.id,
                        reaction.name,
                    )

                // A failed delete stops here and stores the message as it was passed in, so the
                // stored copy keeps its old reactions, and no refetch is made.
                if (deletionResponse is ApiResponse.Error) {
                    repository.putMessage(message)
                    return TruthResult(Failure(deletionResponse.error))
                }

                // The delete response carries no message, so the message is fetched again to get
                // its reactions after the removal.
                repository.messagesApi.getChatMessageById(message.chatId, message.id)
            }

            return when (messageResponse) {
                is ApiResponse.Error -> {
                    repository.putMessage(message)
                    TruthResult(Failure(messageResponse.error))
                }

                is ApiResponse.Success -> {
                    val updatedMessage = messageResponse.data
                    repository.putMessage(updatedMessage)

                    TruthResult(Unit)
                }
            }
        }
    }

    /**
     * Sends a server request to silence or unsilence the specified chat, depending on
     * what the current silenced status is for the chat.
     */
    internal class SilenceChatOnServerCoroutine(
        private val isSilenced: Boolean,
        private val repository: ChatRepository,
        private val chatId: String
    ) {
        suspend operator fun invoke(): TruthResult<Unit> {
            try {
                // isSilenced is the current state, so the opposite request is sent.
                val response: ApiResponse<ChatSilenceStatus> =
                    if (isSilenced) repository.messagesApi.unsilenceChat(chatId)
                    else repository.messagesApi.silenceChat(chatId)
                return when (response) {
                    is ApiResponse.Error -> {
                        // On an error the chat keeps its prior silenced state.
                        repository.runFinalizeSilenceState(chatId, isSilenced)
                        TruthResult(Failure(error = response.error))
                    }

                    is ApiResponse.Success -> {
                        val status = response.data
                        // The state comes from the server's reply, not from inverting isSilenced.
                        repository.runFinalizeSilenceState(chatId, status.silenced)
                        TruthResult(Unit)
                    }
                }
            } catch (tr: Exception) {
                // Any thrown exception still finalizes the chat with the prior state before it is
                // rethrown.
                repository.runFinalizeSilenceState(chatId, isSilenced)
                throw tr
            }
        }
    }

    internal class ChatSilencesFetcher(
        private val repository: ChatRepository
    ) {
        suspend operator fun invoke(): ApiResponse<List<Chat>> = repository.messagesApi.getAllSilences()
    }

    internal class PageOfChatsFetcher(
        private val repository: ChatRepository
    ) {
        suspend operator fun invoke(): ApiResponse<PagedResponse<List<Chat>>> =
            repository.messagesApi.getAllChats()
    }

    internal class ChatMessagesFetcher(
        private val query: String?,
        private val repository: ChatRepository,
        private val chat: Chat,
    ) {
        suspend operator fun invoke(): ApiResponse<List<ChatMessage>> =
            if (!query.isNullOrBlank()) {
                repository.messagesApi.chatMessages(
                    chatId = chat.chatId,
                    q = query,
                    maxId = Int.MAX_VALUE
                )
            } else {
                repository.messagesApi.chatMessages(chatId = chat.chatId)
            }
    }

    internal class UserRelationshipFetcher(
        private val repository: ChatRepository,
        private val user: TorleTorUser
    ) {
        suspend operator fun invoke() = repository.accountsApi
            .relationships(listOf(user.userId))
    }
}
