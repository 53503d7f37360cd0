/*
 * Declares the chat network contract: listing and paging chats and silences, reading, sending and
 * deleting messages, reactions, account and message search, and per-chat settings. One-shot calls
 * are suspend functions returning ApiResponse, while account search, avatar listing and message
 * search return ApiFlow instead. Paged results are wrapped in PagedResponse. Each paged listing
 * pairs a first-page method with a url-based follow-up, so callers start with getAllChats,
 * searchAccounts or searchMessages and then request later pages by url.
 */
package app.chat

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import org.joda.time.Duration
import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatMessage
import com.torletor.core.data.models.ChatSearchMessage
import com.torletor.core.data.models.ChatSilenceStatus
import com.torletor.core.data.models.TorleTorUserAvatar

interface ChatApi {
    suspend fun getAllChats(): ApiResponse<PagedResponse<List<Chat>>>
    suspend fun getAllChatsNextPage(url: String): ApiResponse<PagedResponse<List<Chat>>>
    suspend fun getAllSilences(): ApiResponse<List<Chat>>
    /**
     * overrideDefaultAuthHeader is optional and defaults to null, so most callers can pass only
     * the account id.
     */
    suspend fun getChatByAccountId(
        accountId: String,
        overrideDefaultAuthHeader: String? = null,
    ): ApiResponse<Chat>

    suspend fun getChatById(chatId: String): ApiResponse<Chat>
    suspend fun getChatMessageById(chatId: String, chatMessageId: String): ApiResponse<ChatMessage>
    /**
     * lastId, sinceId and limit all default to null, so the call can be made with chatId alone.
     */
    suspend fun getChatMessages(
        chatId: String,
        lastId: String? = null,
        sinceId: String? = null,
        limit: Int? = null,
        overrideDefaultAuthHeader: String? = null,
    ): ApiResponse<List<ChatMessage>>

    fun searchAccounts(
        query: String,
        limit: Int? = null,
    ): ApiFlow<PagedResponse<List<TorleTorUserAvatar>>>

    fun getTorleTorAvatars(limit: Int?): ApiFlow<List<TorleTorUserAvatar>>
    fun getAvatarsFromUrl(url: String): ApiFlow<PagedResponse<List<TorleTorUserAvatar>>>
    fun searchMessages(
        query: String,
        limit: Int? = null,
    ): ApiFlow<PagedResponse<List<ChatSearchMessage>>>

    fun getSearchMessagesFromUrl(url: String): ApiFlow<PagedResponse<List<ChatSearchMessage>>>
    suspend fun acceptChat(chatId: String): ApiResponse<Chat>
    suspend fun leaveChat(chatId: String): ApiResponse<Chat>
    suspend fun silenceChat(chatId: String): ApiResponse<ChatSilenceStatus>
    suspend fun unsilenceChat(chatId: String): ApiResponse<ChatSilenceStatus>
    suspend fun sendChatMessage(
        chatId: String,
        mediaIds: List<String>,
        content: String,
    ): ApiResponse<ChatMessage>

    suspend fun deleteChatMessage(
        chatId: String,
        messageId: String,
    ): ApiResponse<ChatMessage>

    suspend fun addReaction(
        chatId: String,
        messageId: String,
        emoji: String,
    ): ApiResponse<ChatMessage>

    /**
     * Unlike addReaction, which returns the updated ChatMessage, removing a reaction returns a
     * String.
     */
    suspend fun deleteReaction(
        chatId: String,
        messageId: String,
        emoji: String,
    ): ApiResponse<String>

    suspend fun createChatByAccountId(accountId: String): ApiResponse<Chat>
    /**
     * The Unit result means callers get no updated chat or message back and must refetch if
     * needed.
     */
    suspend fun markChatMessagesAsReadSince(
        chatId: String,
        chatMessageId: String,
    ): ApiResponse<Unit>

    /**
     * The expiration uses Joda-Time's Duration, not kotlin.time or java.time.
     */
    suspend fun setMessageExpiration(
        chatId: String,
        messageExpiration: Duration,
    ): ApiResponse<Chat>
}
