/*
 * Declares the chat endpoints under /api/v1/pleroma/chats: looking up, creating and updating
 * chats, reading, sending and deleting messages, reactions, silencing and search. Each call
 * returns its model wrapped in ApiResponse. Three list calls have a companion that takes a full
 * @Url instead of a fixed path. sendChatMessage is the only call marked @IntegrityRequired.
 */
package com.torletor.app.data.api.service.messages

import app.integrity.IntegrityRequired
import app.paging2.ApiResponse
import com.torletor.app.common.networking.integrity.IntegrityRequestType
import com.torletor.app.common.networking.integrity.IntegrityStatusKey
import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatMessage
import com.torletor.core.data.models.ChatMessageContent
import com.torletor.core.data.models.ChatSearchMessage
import com.torletor.core.data.models.ChatSilenceStatus
import com.torletor.core.data.models.EmojiReaction
import com.torletor.core.data.models.TorleTorUserAvatar
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface MessagesApi {

    /**
     * When overrideDefaultAuthHeader is null, Retrofit adds no Authorization header from this
     * parameter; otherwise the string is sent verbatim.
     */
    @GET("/api/v1/pleroma/chats/by-account-id/{account_id}")
    suspend fun getChatByAccountId(
        @Path("account_id") accountId: String?,
        @Header("Authorization") overrideDefaultAuthHeader: String? = null,
    ): ApiResponse<Chat>

    @GET("/api/v1/pleroma/chats/{chat_id}")
    suspend fun getChatById(
        @Path("chat_id") chatId: String?,
    ): ApiResponse<Chat>

    /**
     * Shares its path with getChatByAccountId and differs only in using POST without a body.
     */
    @POST("/api/v1/pleroma/chats/by-account-id/{account_id}")
    suspend fun createChatByAccountId(
        @Path("account_id") accountId: String?,
    ): ApiResponse<Chat>

    @GET("/api/v1/pleroma/chats")
    suspend fun getAllChats(): ApiResponse<List<Chat>>

    @GET
    suspend fun getAllChatsNextPage(
        @Url url: String?
    ): ApiResponse<List<Chat>>

    /**
     * chatMessageId goes in the last_read_id query parameter, and the POST carries no body.
     */
    @POST("/api/v1/pleroma/chats/{chat_id}/read")
    suspend fun markChatMessagesAsReadSince(
        @Path("chat_id") chatId: String?,
        @Query("last_read_id") chatMessageId: String,
    ): ApiResponse<Unit>

    // Wildcards are suppressed so the body keeps the plain Map<String, Object> type
    @JvmSuppressWildcards
    @PATCH("/api/v1/pleroma/chats/{chat_id}")
    suspend fun updateChat(
        @Path("chat_id") chatId: String?,
        @Body patchData: Map<String, Any>,
    ): ApiResponse<Chat>

    @POST("/api/v1/pleroma/chats/{chat_id}/accept")
    suspend fun acceptChat(@Path("chat_id") chatId: String?): ApiResponse<Chat>

    @DELETE("/api/v1/pleroma/chats/{chat_id}")
    suspend fun leaveChat(@Path("chat_id") chatId: String?): ApiResponse<Chat>

    /**
     * Lists chats under the silences path and returns Chat models, not ChatSilenceStatus.
     */
    @GET("/api/v1/pleroma/chats/silences")
    suspend fun getAllSilences(): ApiResponse<List<Chat>>

    /**
     * silenceChat, unsilenceChat and getSilenceStatus share one path and differ only in using
     * POST, DELETE and GET.
     */
    @POST("/api/v1/pleroma/chats/{chat_id}/silences")
    suspend fun silenceChat(@Path("chat_id") chatId: String?): ApiResponse<ChatSilenceStatus>

    @DELETE("/api/v1/pleroma/chats/{chat_id}/silences")
    suspend fun unsilenceChat(@Path("chat_id") chatId: String?): ApiResponse<ChatSilenceStatus>

    @GET("/api/v1/pleroma/chats/{chat_id}/silences")
    suspend fun getSilenceStatus(
        @Path("chat_id") chatId: String?,
    ): ApiResponse<ChatSilenceStatus>

    /**
     * A null lastId, sinceId or limit is left out of the query, and a null override adds no
     * Authorization header from this call.
     */
    @GET("/api/v1/pleroma/chats/{chat_id}/messages")
    suspend fun getChatMessages(
        @Path("chat_id") chatId: String?,
        @Query("max_id") lastId: String?,
        @Query("since_id") sinceId: String? = null,
        @Query("limit") limit: Int? = null,
        @Header("Authorization") overrideDefaultAuthHeader: String? = null,
    ): ApiResponse<List<ChatMessage>>

    @GET("/api/v1/pleroma/chats/{chat_id}/messages/{message_id}")
    suspend fun getChatMessageById(
        @Path("chat_id") chatId: String?,
        @Path("message_id") messageId: String?,
    ): ApiResponse<ChatMessage>

    @DELETE("/api/v1/pleroma/chats/{chat_id}/messages/{message_id}")
    suspend fun deleteChatMessage(
        @Path("chat_id") chatId: String?,
        @Path("message_id") messageId: String?,
    ): ApiResponse<ChatMessage>

    /**
     * This call is classified under IntegrityStatusKey.ChatMessage with the Classic request type.
     */
    @IntegrityRequired(
        integrityStatusKey = IntegrityStatusKey.ChatMessage,
        requestType = IntegrityRequestType.Classic,
    )
    /**
     * Each mediaIds element becomes a separate media_ids[] query parameter, so [a, b] gives
     * media_ids[]=a&media_ids[]=b, and an empty list adds none; the text travels in the
     * ChatMessageContent body.
     */
    @POST("/api/v1/pleroma/chats/{chat_id}/messages")
    suspend fun sendChatMessage(
        @Path("chat_id") chatId: String,
        @Query("media_ids[]") mediaIds: List<String>,
        @Body content: ChatMessageContent,
    ): ApiResponse<ChatMessage>

    @GET("/api/v1/pleroma/chats/{chat_id}/sync")
    suspend fun syncChat(
        @Path("chat_id") chatId: String?,
        @Query("since") since: Long,
    ): ApiResponse<List<String>>

    /**
     * The emoji is a path segment, which Retrofit percent-encodes because the path is not marked
     * as encoded.
     */
    @GET("/api/v1/pleroma/chats/{chat_id}/messages/{message_id}/reactions/{emoji}")
    suspend fun getReactionDetails(
        @Path("chat_id") chatId: String?,
        @Path("message_id") messageId: String?,
        @Path("emoji") emoji: String?,
    ): ApiResponse<EmojiReaction>

    /**
     * Unlike addReaction, removal returns a raw String body instead of a ChatMessage.
     */
    @DELETE("/api/v1/pleroma/chats/{chat_id}/messages/{message_id}/reactions/{emoji}")
    suspend fun deleteReaction(
        @Path("chat_id") chatId: String?,
        @Path("message_id") messageId: String?,
        @Path("emoji") emoji: String?,
    ): ApiResponse<String>

    /**
     * The reaction is sent as a map body whose keys are chosen by the caller rather than fixed
     * here.
     */
    @POST("/api/v1/pleroma/chats/{chat_id}/messages/{message_id}/reactions")
    suspend fun addReaction(
        @Path("chat_id") chatId: String?,
        @Path("message_id") messageId: String?,
        @Body params: MutableMap<String, String?>,
    ): ApiResponse<ChatMessage>

    @GET("/api/v1/pleroma/chats/search/previews")
    suspend fun searchPreviews(
        @Query("limit") limit: Int? = null,
    ): ApiResponse<List<TorleTorUserAvatar>>

    @GET("/api/v1/pleroma/chats/search")
    suspend fun searchAccounts(
        @Query("q") query: String?,
        @Query("limit") limit: Int? = null,
    ): ApiResponse<List<TorleTorUserAvatar>>

    @GET
    suspend fun searchAccountsNext(
        @Url url: String?
    ): ApiResponse<List<TorleTorUserAvatar>>

    @GET("/api/v1/pleroma/chats/search/messages")
    suspend fun searchMessages(
        @Query("q") query: String?,
        @Query("limit") limit: Int? = null,
    ): ApiResponse<List<ChatSearchMessage>>

    @GET
    suspend fun searchMessagesNext(
        @Url url: String?
    ): ApiResponse<List<ChatSearchMessage>>
}
