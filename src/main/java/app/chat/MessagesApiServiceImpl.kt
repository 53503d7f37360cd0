/*
 * Adapts the MessagesApi client to the ChatApi interface, so callers get chats, messages,
 * reactions and searches without touching the HTTP layer. Every suspend method runs its
 * MessagesApi call inside withContext(Dispatchers.IO), so callers can invoke them from the main
 * thread. The search and avatar methods instead return an ApiFlow built lazily by apiFlowOf
 * (imported as apiFlow), so no request is made until the flow is collected. Listing and search
 * results are wrapped by PagedResponse.fromResponse so that later pages can be fetched through the
 * matching URL-based methods.
 */
package app.chat

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.paging2.apiFlowOf as apiFlow
import com.torletor.app.data.api.service.messages.MessagesApi
import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatMessage
import com.torletor.core.data.models.ChatMessageContent
import com.torletor.core.data.models.ChatSearchMessage
import com.torletor.core.data.models.ChatSilenceStatus
import com.torletor.core.data.models.TorleTorUserAvatar
import org.joda.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state besides the injected client, so each call is independent and may run concurrently
 * with any other.
 */
class MessagesApiServiceImpl(private val messagesApi: MessagesApi) : ChatApi {

    override suspend fun acceptChat(chatId: String): ApiResponse<Chat> {
        return withContext(Dispatchers.IO) {
            messagesApi.acceptChat(chatId = chatId)
        }
    }

    /**
     * Sends a partial update with only the "message_expiration" key, so other chat fields are left
     * out of the patch body; the Duration is passed as is, and its wire form is decided by the
     * client's serializer.
     */
    override suspend fun setMessageExpiration(chatId: String, messageExpiration: Duration): ApiResponse<Chat> {
        return withContext(Dispatchers.IO){
            messagesApi.updateChat(
                chatId = chatId,
                patchData = mapOf("message_expiration" to messageExpiration)
            )
        }
    }

    override suspend fun createChatByAccountId(accountId: String): ApiResponse<Chat> {
        return withContext(Dispatchers.IO) {
            messagesApi.createChatByAccountId(accountId = accountId)
        }
    }

    override suspend fun deleteChatMessage(chatId: String, messageId: String): ApiResponse<ChatMessage> {
        return withContext(Dispatchers.IO) {
            messagesApi.deleteChatMessage(
                chatId = chatId,
                messageId = messageId
            )
        }
    }

    /**
     * The emojiReaction argument is forwarded under the client's emoji parameter, so it must be
     * the same emoji string that addReaction sent.
     */
    override suspend fun deleteReaction(
        chatId: String,
        messageId: String,
        emojiReaction: String
    ): ApiResponse<String> {
        return withContext(Dispatchers.IO) {
            messagesApi.deleteReaction(
                chatId = chatId,
                messageId = messageId,
                emoji = emojiReaction
            )
        }
    }

    /**
     * The emoji travels in a one-entry params map rather than as a direct argument; the map is
     * typed String? to match the client signature.
     */
    override suspend fun addReaction(chatId: String, messageId: String, emoji: String) : ApiResponse<ChatMessage> {
        return withContext(Dispatchers.IO) {
            messagesApi.addReaction(chatId = chatId, messageId = messageId, params = mutableMapOf<String, String?>("emoji" to emoji))
        }
    }

    /**
     * Follows a pagination URL from an earlier searchAccounts result, and wraps the page the same
     * way so its next URL can be followed in turn.
     */
    override fun getAvatarsFromUrl(url: String): ApiFlow<PagedResponse<List<TorleTorUserAvatar>>> = apiFlow {
        PagedResponse.fromResponse(messagesApi.searchAccountsNext(url))
    }

    /**
     * Fetches only the first page; later pages come from getAllChatsNextPage using the URL held in
     * the returned PagedResponse.
     */
    override suspend fun getAllChats(): ApiResponse<PagedResponse<List<Chat>>> {
        return withContext(Dispatchers.IO) {
            PagedResponse.fromResponse(
                messagesApi.getAllChats()
            )
        }
    }

    override suspend fun getAllChatsNextPage(url: String): ApiResponse<PagedResponse<List<Chat>>> {
        return withContext(Dispatchers.IO) {
            PagedResponse.fromResponse(messagesApi.getAllChatsNextPage(url))
        }
    }

    /**
     * Returns a plain list with no paging wrapper, unlike getAllChats.
     */
    override suspend fun getAllSilences(): ApiResponse<List<Chat>> {
        return withContext(Dispatchers.IO) {
            messagesApi.getAllSilences()
        }
    }

    override suspend fun getChatByAccountId(accountId: String, overrideDefaultAuthHeader: String?): ApiResponse<Chat> {
        return withContext(Dispatchers.IO) {
            messagesApi.getChatByAccountId(
                accountId = accountId,
                overrideDefaultAuthHeader = overrideDefaultAuthHeader
            )
        }
    }

    override suspend fun getChatById(chatId: String): ApiResponse<Chat> {
        return withContext(Dispatchers.IO) {
            messagesApi.getChatById(chatId = chatId)
        }
    }

    /**
     * The message argument is a message id and is passed as messageId.
     */
    override suspend fun getChatMessageById(chatId: String, message: String): ApiResponse<ChatMessage> {
        return withContext(Dispatchers.IO) {
            messagesApi.getChatMessageById(
                chatId = chatId,
                messageId = message
            )
        }
    }

    /**
     * All paging arguments are nullable and forwarded unchanged, so leaving them null leaves the
     * choice of window to the server.
     */
    override suspend fun getChatMessages(
        chatId: String,
        lastId: String?,
        sinceId: String?,
        limit: Int?,
        overrideDefaultAuthHeader: String?
    ): ApiResponse<List<ChatMessage>> {
        return withContext(Dispatchers.IO) {
            messagesApi.getChatMessages(
                chatId = chatId,
                lastId = lastId,
                sinceId = sinceId,
                limit = limit,
                overrideDefaultAuthHeader = overrideDefaultAuthHeader
            )
        }
    }

    override fun searchMessages(
        query: String,
        limit: Int?,
    ): ApiFlow<PagedResponse<List<ChatSearchMessage>>> = apiFlow {
        PagedResponse.fromResponse(messagesApi.searchMessages(query, limit))
    }

    override fun searchAccounts(
        query: String,
        limit: Int?,
    ): ApiFlow<PagedResponse<List<TorleTorUserAvatar>>> = apiFlow {
        PagedResponse.fromResponse(messagesApi.searchAccounts(query, limit))
    }

    /**
     * The only flow that is not wrapped in PagedResponse, so its result has no next-page URL to
     * follow.
     */
    override fun getTorleTorAvatars(limit: Int?): ApiFlow<List<TorleTorUserAvatar>> = apiFlow {
        messagesApi.searchPreviews(limit = limit)
    }

    /**
     * Wraps the plain text in a ChatMessageContent body, while the media ids go alongside it; an
     * empty mediaIds list sends a text-only message.
     */
    override suspend fun sendChatMessage(
        chatId: String,
        mediaIds: List<String>,
        message: String
    ): ApiResponse<ChatMessage> {
        return withContext(Dispatchers.IO) {
            messagesApi.sendChatMessage(
                chatId = chatId,
                mediaIds = mediaIds,
                content = ChatMessageContent(
                    content = message
                )
            )
        }
    }

    /**
     * Next-page counterpart of searchMessages, taking the URL from a previous PagedResponse.
     */
    override fun getSearchMessagesFromUrl(url: String): ApiFlow<PagedResponse<List<ChatSearchMessage>>> = apiFlow {
        PagedResponse.fromResponse(messagesApi.searchMessagesNext(url))
    }

    override suspend fun leaveChat(chatId: String): ApiResponse<Chat> {
        return withContext(Dispatchers.IO) {
            messagesApi.leaveChat(chatId = chatId)
        }
    }


    /**
     * The lastReadMessageId is sent as chatMessageId, marking messages read up to that point; the
     * call yields Unit, so success carries no payload.
     */
    override suspend fun markChatMessagesAsReadSince(chatId: String, lastReadMessageId: String): ApiResponse<Unit> {
        return withContext(Dispatchers.IO) {
            messagesApi.markChatMessagesAsReadSince(
                chatId = chatId,
                chatMessageId = lastReadMessageId
            )
        }
    }

    /**
     * Returns the resulting silence status instead of the chat; unsilenceChat below mirrors it.
     */
    override suspend fun silenceChat(chatId: String): ApiResponse<ChatSilenceStatus> {
        return withContext(Dispatchers.IO) {
            messagesApi.silenceChat(chatId = chatId)
        }
    }

    override suspend fun unsilenceChat(chatId: String): ApiResponse<ChatSilenceStatus> {
        return withContext(Dispatchers.IO) {
            messagesApi.unsilenceChat(chatId = chatId)
        }
    }

}
