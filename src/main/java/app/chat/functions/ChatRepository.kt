/*
 * Keeps an in-memory cache of chats, each chat's messages, a delivery status per message, the
 * silenced chat ids and the unread count, exposes each as a StateFlow, and keeps it in step with
 * the chat and accounts APIs. Most write methods change the state first, call the server inside
 * the application scope's context, then store the server's copy or restore the earlier value on
 * error. The constructor launches three collectors in the application scope: one clears all state
 * when the session's user id changes, one reacts to chat websocket events, and one recomputes
 * delivery statuses whenever chats, messages or statuses change. A message sent from here is keyed
 * by a local UUID, which serves as its id until the server answers; the delivery map then links
 * that UUID to the server id. Silence toggles mark their chat as pending under a global mutex, so
 * a refresh of the server's silenced list keeps those chats in the set.
 */
package app.chat.functions

import android.text.TextUtils
import accounts.AccountsApiService
import app.chat.ChatApi
import app.chat.compose.ChatMediaItem
import app.chat.model.ChatMessageWithDeliveryInfo
import app.chat.model.Delivered.Companion.DELIVERED as DeliveredStatus
import app.chat.model.DirectedMessage as DeliveryInfo
import app.chat.model.DirectedMessage as DeliveryStatus
import app.paging2.LinkHeader
import com.torletor.core.data.models.ReadByAccount
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime
import app.chat.model.FailedToDeliver.Companion.FAILED_TO_DELIVER as FailedToDeliverStatus
import app.chat.model.Sending.Companion.SENDING as SendingStatus
import app.data.media.MediaAttachmentUploader
import app.paging2.ApiResponse
import app.result.ExceptionError
import app.session.SessionManager
import app.support2.Logger
import app.support2.TruthResult
import com.torletor.app.core.network.data.HttpCode
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatMessage
import com.torletor.core.data.models.EmojiReaction
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.websocket.ChatCreated
import com.torletor.core.data.websocket.ChatEvent
import com.torletor.core.data.websocket.ChatMessageDeleted
import com.torletor.core.data.websocket.ChatMessageReaction
import com.torletor.core.data.websocket.ChatRead
import com.torletor.app.data.websocket.TruthWebSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import app.chat.model.Inbound.Companion.INBOUND as InboundStatus
import app.chat.model.Read.Companion.READ as ReadStatus
import app.support2.Failure
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import kotlinx.coroutines.flow.FlowCollector
import app.paging2.PagedResponse
import com.torletor.core.data.models.ChatSilenceStatus

/**
 * Every network call below runs through withContext(externalScope.coroutineContext), so the block
 * runs under the application scope's job rather than the caller's and is not cancelled together
 * with the caller.
 */
class ChatRepository(
    @ApplicationScope private val externalScope: CoroutineScope,
    private val truthUserStreamWebSocketDataSource: TruthWebSocket,
    private val messagesApiService: ChatApi,
    private val mediaApiService: MediaAttachmentUploader,
    private val accountsApiService: AccountsApiService,
    private val sessionManager: SessionManager,
    private val logger: Logger,
) {
    /**
     * Last user id seen by the init collector or CurrentUserCollector; when an incoming id differs
     * from it, all chat state is cleared.
     */
    private var accountId: String? = null


    /**
     * Next-page value taken from the chat list's link header; null means there is no further page,
     * so loadMoreChatsFromServer returns at once. It is set by both chat list fetches and reset by
     * clearAllChatState.
     */
    private var cursor: String? = null


    /**
     * Chats keyed by id. putChats merges into this map, so a chat missing from a later page stays
     * until it is left or the state is cleared.
     */
    private val chatsState = MutableStateFlow<Map<String, Chat>>(emptyMap())
    val chatsFlow: StateFlow<Map<String, Chat>> = chatsState

    /**
     * One mutex per chat, created on first use, so that a chat loads only one older page at a
     * time; the map is emptied when the account changes.
     */
    private val mutexesByChatId = ConcurrentHashMap<String, Mutex>()
    /**
     * Guards silencedChatIdsState and pendingSilenceChatIds together, so a toggle, its finalize
     * step and a server merge each see both in the same state.
     */
    private val globalMutex = Mutex()
    /**
     * Chats whose silence or unsilence request has not returned yet; each merge of the server list
     * adds them back in.
     */
    private val pendingSilenceChatIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * associateBy keeps the last chat for a repeated id, so later arguments win. Each chat's
     * lastMessage is then put into the message lists, so a chat's list holds at least its last
     * message before any page of messages is fetched.
     */
    private fun putChats(vararg updatedChats: Chat) {
        chatsState.update { it + updatedChats.associateBy { chat -> chat.chatId } }

        updatedChats.mapNotNull { it.lastMessage }.forEach { putMessage(it) }
    }

    /**
     * Uploads the item's uri and maps the ApiResponse to a failure or to describe(data) holding
     * the uploaded attachment; no repository state changes.
     */
    suspend fun uploadNewMediaItem(
        composeMediaItem: ChatMediaItem,
    ): TruthResult<MediaAttachment> {
        return withContext(externalScope.coroutineContext) {
            val result = mediaApiService.uploadMediaAttachment(composeMediaItem.uri)

            when (result) {
                is ApiResponse.Error -> {
                    TruthResult.failureOf(result.error)
                }

                is ApiResponse.Success -> {
                    TruthResult.describe(data = result.data)
                }
            }
        }
    }

    /**
     * The current state is read from the silenced set, flipped at once and marked pending. The
     * unsilence or silence call follows, and finalizeSilenceState stores the flipped value on
     * success or wasSilenced on error, clearing the pending mark either way. Example: chat "c" not
     * silenced gives the set plus c at once; if silenceChat fails, c is removed again.
     */
    suspend fun toggleSilenceChatOnServer(chatId: String): TruthResult<Unit> {
        val wasSilenced = silencedChatIdsState.value.contains(chatId)
        beginSilenceToggle(chatId, !wasSilenced)

        return withContext(externalScope.coroutineContext) {
            val result = if (wasSilenced) {
                messagesApiService.unsilenceChat(chatId)
            } else {
                messagesApiService.silenceChat(chatId)
            }

            when (result) {
                is ApiResponse.Error -> {
                    finalizeSilenceState(chatId, wasSilenced)
                    TruthResult.failureOf(result.error)
                }

                is ApiResponse.Success -> {
                    finalizeSilenceState(chatId, !wasSilenced)
                    TruthResult.describe(Unit)
                }
            }
        }
    }

    /**
     * An unknown chat id fails with IllegalStateException before any call. The chat leaves the map
     * at once; on error putChats restores it together with its last message, and on success its
     * message list is dropped too.
     */
    suspend fun leaveChat(chatId: String): TruthResult<Unit> {
        val chat = chatsFlow.value[chatId] ?: return TruthResult.failureOf(
            ExceptionError(
                IllegalStateException()
            )
        )

        chatsState.update { it - chatId }

        return withContext(externalScope.coroutineContext) {
            val response = messagesApiService.leaveChat(chat.chatId)

            when (response) {
                is ApiResponse.Error -> {
                    putChats(chat)
                    TruthResult.failureOf(response.error)
                }

                is ApiResponse.Success -> {
                    chatsState.update { it - chatId }
                    messagesByChatState.update { it - chatId }

                    TruthResult.describe(Unit)
                }
            }
        }
    }

    /**
     * A missing or already accepted chat returns describe(Unit) with no request. Otherwise
     * accepted is set to true at once, set back to false on error, and replaced by the server's
     * chat on success.
     */
    suspend fun acceptChat(chatId: String): TruthResult<Unit> {
        val originalChat = chatsFlow.value[chatId] ?: return TruthResult.describe(Unit)

        if (originalChat.accepted) return TruthResult.describe(Unit)

        val updatedChat = originalChat.copy(accepted = true)
        putChats(updatedChat)

        return withContext(externalScope.coroutineContext) {
            val result = messagesApiService.acceptChat(updatedChat.chatId)

            when (result) {
                is ApiResponse.Error -> {
                    putChats(updatedChat.copy(accepted = false))
                    TruthResult.failureOf(result.error)
                }

                is ApiResponse.Success -> {
                    putChats(result.data)
                    TruthResult.describe(Unit)
                }
            }
        }
    }

    /**
     * Same pattern as acceptChat, except that an unknown chat fails with IllegalStateException;
     * the chat's earlier expiration is saved so that an error puts it back.
     */
    suspend fun setMessageExpiration(
        chatId: String,
        duration: org.joda.time.Duration,
    ): TruthResult<Unit> {
        val chat = chatsFlow.value[chatId] ?: return TruthResult.failureOf(
            ExceptionError(
                IllegalStateException()
            )
        )
        val previousExpiration = chat.messageExpiration
        putChats(chat.copy(messageExpiration = duration))

        return withContext(externalScope.coroutineContext) {
            val result = messagesApiService.setMessageExpiration(chat.chatId, duration)

            when (result) {
                is ApiResponse.Error -> {
                    putChats(chat.copy(messageExpiration = previousExpiration))
                    TruthResult.failureOf(result.error)
                }

                is ApiResponse.Success -> {
                    putChats(result.data)
                    TruthResult.describe(Unit)
                }
            }
        }
    }

    /**
     * A reaction counts as already made when the message has a reaction of the same name with me
     * == true; that choice picks remove or add. Nothing changes in the cache before the call, and
     * only the server's message is stored, on success.
     */
    suspend fun toggleEmojiReaction(
        chatId: String,
        messageId: String,
        emojiReaction: EmojiReaction,
    ): TruthResult<Unit> {
        val message = messagesByChatState.value[chatId]?.find { it.id == messageId }
            ?: return TruthResult.failureOf(ExceptionError(IllegalStateException()))

        val wasReacted = message.reactions.orEmpty().find { it.name == emojiReaction.name }?.me == true

        return withContext(externalScope.coroutineContext) {
            val result = if (wasReacted) {
                messagesApiService.removeEmojiReactionFromChatMessage(message.chatId, message.id, emojiReaction.name)
            } else {
                messagesApiService.addEmojiReactionToChatMessage(message.chatId, message.id, emojiReaction.name)
            }

            when (result) {
                is ApiResponse.Error -> {
                    TruthResult.failureOf(result.error)
                }

                is ApiResponse.Success -> {
                    putMessage(result.data)
                    TruthResult.describe(Unit)
                }
            }
        }
    }

    /**
     * The first page and the silenced list are fetched in parallel. An error in either returns
     * that failure before any state changes, with the chat list's error checked first. On success
     * the cursor, silenced set, chats and unread count are all updated; the count is replaced
     * outright.
     */
    suspend fun updateAllChatsFromServer(): TruthResult<Unit> {
        return withContext(externalScope.coroutineContext) {
            val chatsDeferred = async { messagesApiService.fetchChats(null) }
            val silencedChatsDeferred = async { messagesApiService.fetchSilencedChats() }
            val chatsResult = chatsDeferred.await()
            val silencedChatsResult = silencedChatsDeferred.await()

            val chatsSuccess = when (chatsResult) {
                is ApiResponse.Error -> return@withContext TruthResult.failureOf(chatsResult.error)
                is ApiResponse.Success -> chatsResult.data
            }
            val silencedChats = when (silencedChatsResult) {
                is ApiResponse.Error -> return@withContext TruthResult.failureOf(silencedChatsResult.error)
                is ApiResponse.Success -> silencedChatsResult.data
            }

            cursor = chatsSuccess.pagination?.nextCursor

            mergeSilencedChatIdsFromServer(silencedChats.mapTo(LinkedHashSet()) { it.chatId })

            putChats(*chatsSuccess.items.toTypedArray())
            unreadCountState.update { chatsSuccess.unreadCount }

            TruthResult.describe(Unit)
        }
    }

    /**
     * Messages still sending or failed have only a local id the server does not know, so they
     * return describe(Unit) with no request. On success the chat's unread count goes to 0 and its
     * lastMessage loses its unread flag; a chat missing from the cache is left as is.
     */
    suspend fun markAsReadUpTo(messageWithDeliveryInfo: ChatMessageWithDeliveryInfo): TruthResult<Unit> {
        return if (
            listOf(
                SendingStatus,
                FailedToDeliverStatus,
            ).contains(messageWithDeliveryInfo.deliveryInfo)
        ) {
            TruthResult.describe(Unit)
        } else {
            val result = messagesApiService.markChatMessagesAsReadSince(
                messageWithDeliveryInfo.chatId,
                messageWithDeliveryInfo.messageId,
            )

            when (result) {
                is ApiResponse.Error -> TruthResult.failureOf(result.error)

                is ApiResponse.Success -> {
                    // The inbox reads the chat list: the chat is read up to here.
                    chatsState.update { chats ->
                        chats[messageWithDeliveryInfo.chatId]?.let { chat ->
                            chats + (chat.chatId to chat.copy(unread = 0, lastMessage = chat.lastMessage?.copy(unread = false)))
                        } ?: chats
                    }
                    TruthResult.describe(result.data)
                }

            }
        }
    }

    /**
     * The placeholder uses the local UUID string as its id, the current time, and the session user
     * id or an empty string.
     */
    suspend fun sendMessage(
        localId: UUID,
        chatId: String,
        content: String,
        mediaAttachments: List<MediaAttachment>,
    ): TruthResult<Unit> {
        return coroutineScope {
            val localMessage = ChatMessage(
                sessionManager.getUserId() ?: "",
                chatId,
                content,
                org.joda.time.DateTime(),
                localId.toString(),
                false,
                null,
                mediaAttachments = mediaAttachments,
            )
            // Both puts run alongside the send request. On error only the status becomes
            // FailedToDeliver, so the placeholder stays visible. On success awaitAll makes sure
            // both puts are done before the placeholder is removed; otherwise a late put could
            // bring it back.
            val putLocalMessage = async { putMessage(localMessage) }
            val putSendingStatus = async { setDeliveryInfo(localId, localId.toString(), SendingStatus) }

            val result = messagesApiService.sendChatMessage(
                chatId,
                mediaAttachments.map { it.id },
                content,
            )

            when (result) {
                is ApiResponse.Error -> {
                    setDeliveryInfo(localId, localId.toString(), FailedToDeliverStatus)
                    TruthResult.failureOf(result.error)
                }

                is ApiResponse.Success -> {
                    val sentMessage = result.data
                    awaitAll(putLocalMessage, putSendingStatus)

                    // the server message replaces the local placeholder
                    removeMessage(chatId, localId.toString())
                    putMessage(sentMessage)
                    // The inbox row shows the chat's last message.
                    chatsState.update { chats -> chats[chatId]?.let { chats + (chatId to it.copy(lastMessage = sentMessage)) } ?: chats }
                    // The entry stays keyed by the local UUID but now points at the server id,
                    // which lets computeDeliveryInfo find it again through findLocalIdByMessageId.
                    setDeliveryInfo(localId, sentMessage.id, DeliveredStatus)

                    TruthResult.describe(Unit)
                }
            }
        }
    }

    /**
     * The message is removed from the cache first; if it was not there, describe(Unit) is returned
     * with no request.
     */
    suspend fun deleteChatMessage(messageWithDeliveryInfo: ChatMessageWithDeliveryInfo): TruthResult<Unit> {
        val chatId = messageWithDeliveryInfo.chatId
        val deliveryInfo = messageWithDeliveryInfo.deliveryInfo
        val messageId = messageWithDeliveryInfo.messageId

        val deletedMessage = removeMessage(chatId, messageId) ?: return TruthResult.describe(Unit)

        // messages that never reached the server are only removed locally
        if (deliveryInfo == SendingStatus || deliveryInfo == FailedToDeliverStatus) {
            return TruthResult.describe(Unit)
        }

        return withContext(externalScope.coroutineContext) {
            when (val result = messagesApiService.deleteChatMessage(chatId, messageId)) {
                is ApiResponse.Error -> {
                    // NotFound counts as already deleted, so the message is not restored. Any
                    // other error puts the removed message back into its chat.
                    if (result.code == HttpCode.NotFound) {
                        return@withContext TruthResult.describe(Unit)
                    }

                    putMessage(deletedMessage)

                    TruthResult.failureOf(result.error)
                }

                is ApiResponse.Success -> {
                    // The inbox row takes the chat's last message as the server has it now.
                    updateAllChatsFromServer()
                    TruthResult.describe(Unit)
                }
            }
        }
    }

    /**
     * A null cursor means the last page was reached, so the call does nothing. Both fetches run in
     * parallel, as in updateAllChatsFromServer, but the silenced list's error is checked first,
     * and the unread count is left alone. The cursor moves only after both succeed, so a failed
     * call can be retried with the same page.
     */
    suspend fun loadMoreChatsFromServer(): TruthResult<Unit> {
        val currentCursor = cursor ?: return TruthResult.describe(Unit)

        return withContext(externalScope.coroutineContext) {
            val silencedChatsDeferred = async { messagesApiService.fetchSilencedChats() }
            val chatsDeferred = async { messagesApiService.fetchChats(currentCursor) }
            val silencedChatsResult = silencedChatsDeferred.await()
            val chatsResult = chatsDeferred.await()

            val silencedChats = when (silencedChatsResult) {
                is ApiResponse.Error -> return@withContext TruthResult.failureOf(silencedChatsResult.error)
                is ApiResponse.Success -> silencedChatsResult.data
            }
            val chatsSuccess = when (chatsResult) {
                is ApiResponse.Error -> return@withContext TruthResult.failureOf(chatsResult.error)
                is ApiResponse.Success -> chatsResult.data
            }

            mergeSilencedChatIdsFromServer(silencedChats.mapTo(LinkedHashSet()) { it.chatId })

            putChats(*chatsSuccess.items.toTypedArray())

            cursor = chatsSuccess.pagination?.nextCursor

            TruthResult.describe(Unit)
        }
    }

    /**
     * Ids of silenced chats, written only under globalMutex by the toggle, finalize, merge and
     * clear steps.
     */
    private val silencedChatIdsState = MutableStateFlow<Set<String>>(emptySet())
    val silencedChatIdsFlow: StateFlow<Set<String>> = silencedChatIdsState

    /**
     * Marks the chat pending and shows the expected state before the request is sent.
     */
    private suspend fun beginSilenceToggle(chatId: String, optimisticSilenced: Boolean) {
        globalMutex.withLock {
            pendingSilenceChatIds.add(chatId)
            silencedChatIdsState.update {
                if (optimisticSilenced) it + chatId
                else it - chatId
            }
        }
    }

    /**
     * Ends a toggle: clears the pending mark and stores the state the request settled on.
     */
    private suspend fun finalizeSilenceState(chatId: String, isSilenced: Boolean) {
        globalMutex.withLock {
            pendingSilenceChatIds.remove(chatId)
            silencedChatIdsState.update {
                if (isSilenced) it + chatId
                else it - chatId
            }
        }
    }

    // chats with a silence toggle still in flight stay silenced alongside the server's list
    private suspend fun mergeSilencedChatIdsFromServer(serverSilencedIds: Set<String>) {
        // The server list replaces the set; it is not merged with the old one, so ids that are
        // neither on the server nor pending are dropped. Example: server {a}, pending {b}, old set
        // {a, c} gives {a, b}.
        globalMutex.withLock {
            silencedChatIdsState.update { serverSilencedIds + pendingSilenceChatIds }
        }
    }

    /**
     * Messages per chat id, in the order they were first added; addOrReplaceMessage appends new
     * ids and keeps replaced ones where they were.
     */
    private val messagesByChatState = MutableStateFlow<Map<String, List<ChatMessage>>>(emptyMap())
    val messagesFlow: StateFlow<Map<String, List<ChatMessage>>> = messagesByChatState

    /**
     * Keyed by the local UUID for messages sent from here, or by a random UUID for others; each
     * value is the current message id and its status.
     */
    private val deliveryInfoState = MutableStateFlow<Map<UUID, Pair<String, DeliveryInfo>>>(emptyMap())
    val deliveryInfoFlow: StateFlow<Map<UUID, Pair<String, DeliveryInfo>>> = deliveryInfoState

    /**
     * Adds the message to its chat's list, or replaces every entry with the same id.
     */
    internal fun putMessage(updatedChatMessage: ChatMessage) {
        updateMessagesForChat(updatedChatMessage.chatId) {
            addOrReplaceMessage(updatedChatMessage, this)
        }
    }

    /**
     * Overwrites any earlier entry for the same local id.
     */
    private fun setDeliveryInfo(
        localId: UUID,
        messageId: String,
        deliveryInfo: DeliveryInfo,
    ) {
        deliveryInfoState.update { it + (localId to Pair(messageId, deliveryInfo)) }
    }

    /**
     * The block works on a copy of the current list (empty for a new chat), and the copy is stored
     * under the chat id even when empty. MutableStateFlow.update may run its lambda again after a
     * concurrent write, so the block must be able to run more than once.
     */
    private fun updateMessagesForChat(chatId: String, block: MutableList<ChatMessage>.() -> Unit) {
        messagesByChatState.update { messagesByChat ->
            val current = messagesByChat[chatId] ?: emptyList()
            val updatedList = current.toMutableList().apply(block)
            messagesByChat + (chatId to updatedList)
        }
    }

    /**
     * Removes every message with the id and returns the last one removed, or null if none matched.
     * deleted is set again on each run of the update lambda, so a retry leaves the value from the
     * final run.
     */
    private fun removeMessage(chatId: String, deletedMessageId: String): ChatMessage? {
        var deleted: ChatMessage? = null
        updateMessagesForChat(chatId) {
            removeIf { msg ->
                if (msg.id == deletedMessageId) {
                    deleted = msg
                    true
                } else false
            }
        }
        return deleted
    }

    /**
     * Each chat event first refetches the chat list, then applies its own change. A created chat
     * is skipped when its last message came from the current user. A deletion removes the message
     * locally, a reaction replaces the whole message, and a read event merges the chat. Other
     * ChatEvent types only cause the refetch.
     */
    private suspend fun subscribeToNewMessagesForChats() {
        truthUserStreamWebSocketDataSource.eventFlow
            .filterIsInstance<ChatEvent>()
            .collect { event ->
                updateAllChatsFromServer()

                when (event) {
                    is ChatCreated -> {
                        val isCreatedByThisUser =
                            event.chat.lastMessage?.accountId == sessionManager.getUserId()
                        if (!isCreatedByThisUser) putChats(event.chat)
                    }

                    is ChatMessageDeleted -> removeMessage(event.chatId, event.deletedMessageId)

                    is ChatMessageReaction -> putMessage(event.chatMessage)

                    is ChatRead -> putChats(event.chat)
                }
            }
    }

    /**
     * computeDeliveryInfo writes deliveryInfoState, which is also an input here, so each write
     * triggers another pass. The loop settles once a pass yields a map equal to the last, because
     * StateFlow does not emit equal values. The empty collect() only keeps the combined flow
     * running.
     */
    private suspend fun observeChatState() {
        combine(chatsState, messagesByChatState, deliveryInfoState) { chats, messages, sendStates ->
            computeDeliveryInfo(chats, messages, sendStates)
        }.collect()
    }

    /**
     * result stays describe(Unit) when the chat has no eligible message or is already loading,
     * because the block then never runs. Fetched messages are added or replaced one at a time.
     */
    suspend fun loadMoreMessagesForChat(chatId: String) : TruthResult<Unit> {
        return coroutineScope {
            var result: TruthResult<Unit> = TruthResult.describe(Unit)

            requestLockForLoadingMoreMessages(chatId) { earliestMessage ->
                when (val response = messagesApiService.fetchChatMessages(chatId, earliestMessage.id)) {
                    is ApiResponse.Error -> result = TruthResult.failureOf(response.error)
                    is ApiResponse.Success -> response.data.forEach { putMessage(it) }
                }
            }

            result
        }
    }

    /**
     * The silenced set and the pending ids are cleared together under globalMutex so that a toggle
     * in progress cannot leave them out of step.
     */
    private suspend fun clearAllChatState() {
        chatsState.update { emptyMap() }
        globalMutex.withLock {
            silencedChatIdsState.update { emptySet() }
            pendingSilenceChatIds.clear()
        }
        messagesByChatState.update { emptyMap() }
        deliveryInfoState.update { emptyMap() }
        unreadCountState.update { 0 }
        mutexesByChatId.clear()
        cursor = null
    }

    /**
     * Only messages whose id is all digits are considered, so placeholders with a local UUID id,
     * which contains hyphens, are never used. The one with the smallest createdAt becomes the
     * anchor, and with none the method returns without running the block.
     */
    private suspend fun requestLockForLoadingMoreMessages(
        chatId: String,
        block: suspend (earliestMessage: ChatMessage) -> Unit,
    ) {
        val earliestMessage =
            messagesByChatState.value.getOrDefault(chatId, emptyList())
                .filter {
                    TextUtils.isDigitsOnly(
                        it.id
                    )
                }
                .minByOrNull { it.createdAt }
                ?: return

        // a chat that is already loading more messages is skipped
        val mutex = mutexesByChatId.getOrPut(chatId) {

            // A chat whose mutex is already held returns here without waiting, so a repeated
            // request while one page is loading is dropped.
            Mutex()


        }.takeIf { !it.isLocked } ?: return

        mutex.withLock {
            block(earliestMessage)
        }
    }

    /**
     * Unread total from the last first-page fetch, reset to 0 when the account changes.
     */
    private val unreadCountState = MutableStateFlow(0)
    val unreadCountFlow: StateFlow<Int> = unreadCountState

    /**
     * With accountId starting at null, a first emission of null clears nothing, while a first real
     * id such as "u1" is stored and clears the state. Each later switch to a different id,
     * including sign-out to null, clears it again.
     */
    init {
        externalScope.launch {
            sessionManager.userIdFlow.collect { userId ->
                if (userId != accountId) {
                    accountId = userId
                    clearAllChatState()
                }
            }
        }
        externalScope.launch {
            subscribeToNewMessagesForChats()
        }
        externalScope.launch {
            observeChatState()
        }
    }

    /**
     * The chat is stored before its messages are fetched, so it stays in the cache even if the
     * message fetch fails. A null loadAllMessagesSinceId is passed to the service as is.
     */
    suspend fun updateChatAndMessagesFromServer(
        chatId: String,
        loadAllMessagesSinceId: String?,
        accountId: String?,
    ) : TruthResult<Unit> {
        return withContext(externalScope.coroutineContext) {
            when (val chatResult = messagesApiService.fetchChat(chatId)) {
                is ApiResponse.Error -> TruthResult.failureOf(chatResult.error)

                is ApiResponse.Success -> {
                    putChats(chatResult.data)

                    when (val messagesResult = messagesApiService.fetchChatMessagesSince(chatId, loadAllMessagesSinceId)) {
                        is ApiResponse.Error -> TruthResult.failureOf(messagesResult.error)

                        is ApiResponse.Success -> {
                            messagesResult.data.forEach { putMessage(it) }
                            TruthResult.describe(Unit)
                        }
                    }
                }
            }
        }
    }

    /**
     * An id not yet in the list is appended. A known id is replaced at each position where it
     * occurs, so the order stays the same. The empty-list branch gives the same outcome as an id
     * that is not found.
     */
    private fun addOrReplaceMessage(message: ChatMessage, list: MutableList<ChatMessage>) {
        when {
            list.isEmpty() -> list.add(message)
            else -> {
                val index = list.indexOfFirst { it.id == message.id }

                when {
                    index < 0 -> list.add(message)
                    else -> list.replaceAll {
                        if (it.id == message.id) message else it
                    }
                }
            }
        }
    }

    companion object {
        /** [findLocalIdByMessageId], under the name some callers use. */
        fun findDeliveryInfoKey(
            id: String,
            deliveryInfoMap: Map<UUID, Pair<String, DeliveryInfo>>,
        ): UUID? = findLocalIdByMessageId(id, deliveryInfoMap)

        /** As [findLocalIdByMessageId], for maps whose entries may lack their id or status. */
        fun findDeliveryInfoUuid(
            id: String,
            deliveryInfoMap: Map<UUID, Pair<String?, DeliveryInfo?>>,
        ): UUID? = runCatching {
            // A string that parses as a UUID is returned as is, even if the map has no entry for
            // it.
            UUID.fromString(id)
        }.recoverCatching {
            deliveryInfoMap.firstNotNullOf { (localId, value) -> localId.takeIf { value.first == id } }
        }.getOrNull()

        fun findLocalIdByMessageId(
            id: String,
            deliveryInfoMap: Map<UUID, Pair<String, DeliveryInfo>>,
        ): UUID? {
            // If the id is not a UUID, the first local id whose entry holds that message id is
            // returned. firstNotNullOf throws when none matches, and recoverCatching catches that,
            // so the result is null. Example: "987" with {L to ("987", Delivered)} gives L, and
            // "555" gives null.
            return runCatching {
                UUID.fromString(id) // if id is already a localId, just return it
            }.recoverCatching {
                deliveryInfoMap.firstNotNullOf { (localId, value) -> localId.takeIf { value.first == id } }
            }.getOrNull()
        }
    }

    /**
     * Passing this to a flow's collect clears all chat state each time the emitted user's id
     * differs from accountId.
     */
    val currentUserCollector: CurrentUserCollector = CurrentUserCollector()

    /**
     * Finds the chat by chatId first, else by accountId, creating it when that lookup returns
     * NotFound; with neither, it fails with IllegalArgumentException. It then logs the account
     * lookup and fetches the chat's account. Next it fetches the relationship and messages in
     * parallel, and the single message when messageId is given. Any error returns that failure
     * before the cache changes; on success it stores the chat and the merged messages and returns
     * the chat id, user and relationship.
     */
    @Suppress("BooleanLiteralArgument")
    suspend fun updateChatAndMessagesFromServerFor(
        chatId: String?,
        accountId: String?,
        messageId: String?, // Optional message ID, used if specific messages need to be updated
    ): TruthResult<Triple<String, TorleTorUser, UserRelationship>> =
        coroutineScope {
            val chat =
                when {
                    chatId != null -> messagesApi.getChatById(chatId)
                    accountId != null ->
                        messagesApi.getChatByAccountId(accountId).let { response ->
                            if (response is ApiResponse.Error) {
                                if (response.httpCode == HttpCode.NotFound) {
                                    messagesApi.createChatByAccountId(accountId)
                                } else {
                                    response
                                }
                            } else {
                                response
                            }
                        }
                    else ->
                        return@coroutineScope TruthResult(
                            Failure(
                                ExceptionError(
                                    IllegalArgumentException(
                                        "Either chatId or accountId must be provided",
                                    ),
                                ),
                            ),
                        )
                }
            // From here on the chat is known to be a success, which the cast below depends on.
            if (chat is ApiResponse.Error) return@coroutineScope TruthResult(Failure(chat.baseError))
            val resultChat = (chat as ApiResponse.Success).value
            logger.logEvent(
                "getAccountById_call",
                mapOf(
                    "source_class" to "ChatRepository",
                    "account_id" to resultChat.account.userId,
                    "context" to "update_chat_and_messages",
                    "has_auth_override" to "false",
                ),
            )
            // An account error returns from the whole coroutineScope inside also, so the cast in
            // let only ever sees a success.
            val user =
                accountsApi
                    .getAccountByIdResponse(resultChat.account.userId, null)
                    .also {
                        if (it is ApiResponse.Error) return@coroutineScope TruthResult(Failure(it.baseError))
                    }.let { (it as ApiResponse.Success<TorleTorUser>).value }

            val userRelationshipDeferred = async { fetchUserRelationship(user) }
            val chatMessagesDeferred = async { fetchChatMessages(messageId, resultChat) }

            // A null or blank messageId skips the single-message fetch; the merge then adds only
            // the fetched list.
            val messageResult =
                if (messageId.isNullOrBlank()) {
                    null
                } else {
                    messagesApi
                        .getChatMessageById(
                            chatId = resultChat.id,
                            chatMessageId = messageId,
                        ).also {
                            if (it is ApiResponse.Error) return@coroutineScope TruthResult(Failure(it.baseError))
                        }.let { (it as ApiResponse.Success<ChatMessage>).value }
                }

            val userRelationshipResult = userRelationshipDeferred.await()
            if (userRelationshipResult is ApiResponse.Error) return@coroutineScope TruthResult(Failure(userRelationshipResult.baseError))
            val userRelationshipResultList = (userRelationshipResult as ApiResponse.Success).value

            val chatMessagesResult = chatMessagesDeferred.await()
            if (chatMessagesResult is ApiResponse.Error) return@coroutineScope TruthResult(Failure(chatMessagesResult.baseError))
            val chatMessagesResultList = (chatMessagesResult as ApiResponse.Success).value

            // The relationships call answers with a list for the one requested id; an empty list
            // is treated as a failure.
            val userRelationship =
                userRelationshipResultList.firstOrNull()
                    ?: return@coroutineScope TruthResult(
                        Failure(
                            ExceptionError(
                                IllegalStateException(
                                    "Failed to fetch user relationship for account ${user.userId}",
                                ),
                            ),
                        ),
                    )

            // The chat goes in first, which also puts its last message into the list;
            // mergeMessagesDistinct then runs on a copy of that list.
            putChats(resultChat)
            putChatMessages(resultChat.id) { destination ->
                mergeMessagesDistinct(chatMessagesResultList, messageResult, destination)
            }
            TruthResult(Triple(resultChat.id, user, userRelationship))
        }

    /**
     * Appends the given messages and the optional message to the destination, then removes
     * duplicates by message ID, keeping the last occurrence of each.
     */
    private fun mergeMessagesDistinct(
        primaryList: List<ChatMessage>,
        messageToUpdate: ChatMessage?,
        destination: MutableList<ChatMessage>,
    ) {
        destination.addAll(primaryList)
        messageToUpdate?.let { destination.add(it) }
        val map = mutableSetOf<String>()
        // Set.add returns false for an ID already seen; walking the list from its end, the last
        // occurrence wins. messageToUpdate beats fetched ones, and fetched ones beat entries
        // already in destination. Example: destination [a1], primary [a2, b], update b2 gives [a2, b2].
        destination.asReversed().removeIf { isDuplicate(map, elem = it) }
    }

    /**
     * Set.add returns false for an id already present, so this is true for each repeat; it also
     * records the id as seen.
     */
    private fun isDuplicate(map: MutableSet<String>, elem: ChatMessage) = map.add(elem.id).not()

    /**
     * For each cached chat, the read time is the timestamp of the latestReadMessageByAccount entry
     * whose account id equals the chat account's user id, or the epoch when there is none. Each
     * message gets the uuid that already maps to it, or a new random one, and then a status by the
     * first rule that fits. Example: an own server message created at 10:00 with a read time of
     * 10:05 becomes Read, and one created at 10:06 becomes Delivered. Entries for messages no
     * longer cached are kept, because the pass starts from a copy of the current map.
     */
    private suspend fun computeDeliveryInfo(
        chatsByChatId: Map<String, Chat>,
        messagesByChatId: Map<String, List<ChatMessage>>,
        sendStates: Map<UUID, Pair<String, DeliveryStatus>>,
    ) {
        deliveryInfoState.update { current ->
            val newState = LinkedHashMap(current)
            for ((chatId, chat) in chatsByChatId) {
                val messagesInChat = messagesByChatId.getOrDefault(chatId, emptyList())
                messagesInChat.forEach { message ->
                    val latestReadMessageTime =
                        (chat.latestReadMessageByAccount ?: emptyList())
                            .associate { it.accountId to it.timestamp }[chat.account.userId] ?: DateTime(0)
                    val uuid =
                        findUuidForMessageId(message.id, newState)
                            ?: UUID.randomUUID()
                    // A message whose ID is its own local UUID has not been confirmed by the server yet
                    val isTemporary by lazy { uuid.toString() == message.id }
                    val pendingStatus by lazy { newState[uuid]?.second }
                    newState[uuid] =
                        message.id to
                        when {
                            message.accountId != sessionManager.currentAccountId() ->
                                InboundStatus
                            // A placeholder keeps the status set by sendMessage, Sending or
                            // FailedToDeliver, and falls back to Sending when none was recorded.
                            isTemporary -> pendingStatus ?: SendingStatus
                            message.createdAt <= latestReadMessageTime -> ReadStatus
                            else -> DeliveredStatus
                        }
                }
            }
            newState
        }
    }

    /**
     * A FlowCollector for handling user changes and triggering chat/user updates.
     */
    inner class CurrentUserCollector : FlowCollector<TorleTorUser?> {
        override suspend fun emit(value: TorleTorUser?) {
            handleUser(currentUser = value)
        }

        /**
         * Despite its name, currentUserId is a Boolean that is true when the user's id differs
         * from accountId; a null user after a signed-in one also counts. State is cleared before
         * the new id is stored.
         */
        private suspend fun handleUser(currentUser: TorleTorUser?) {
            val currentUserId = accountId != currentUser?.userId
            if (currentUserId) {
                runClearAllChatState()
                accountId = currentUser?.userId
            }
        }
    }

    private suspend fun fetchChatSilences() = messagesApi.getAllSilences()

    private suspend fun fetchNewChats(nextPage: String) = messagesApi.getAllChatsNextPage(nextPage)



    /**
     * Adds or removes the specified reaction on the supplied chat message.
     */
    internal class ToggleEmojiReactionCoroutine(
        private val isRemoval: Boolean,
        private val repository: ChatRepository,
        private val message: ChatMessage,
        private val reaction: EmojiReaction
    ) {
        // Adding returns the server's message directly. Removing deletes first and then fetches
        // the message again. On any error the message given to the constructor is put back into
        // the cache, and on success the server's copy replaces it.
        suspend operator fun invoke(): TruthResult<Unit> {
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

                if (deletionResponse is ApiResponse.Error) {
                    repository.putMessage(message)
                    return TruthResult(Failure(deletionResponse.error))
                }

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
        /**
         * isSilenced true means an unsilence request. An error restores isSilenced, and success
         * stores the silenced flag the server reports rather than assuming a flip. A thrown
         * exception, cancellation included, also restores isSilenced and clears the pending mark
         * before it is rethrown.
         */
        suspend operator fun invoke(): TruthResult<Unit> {
            try {
                val response: ApiResponse<ChatSilenceStatus> =
                    if (isSilenced) repository.messagesApi.unsilenceChat(chatId)
                    else repository.messagesApi.silenceChat(chatId)
                return when (response) {
                    is ApiResponse.Error -> {
                        repository.runFinalizeSilenceState(chatId, isSilenced)
                        TruthResult(Failure(response.error))
                    }

                    is ApiResponse.Success -> {
                        val status = response.data
                        repository.runFinalizeSilenceState(chatId, status.silenced)
                        TruthResult(Unit)
                    }
                }
            } catch (tr: Exception) {
                repository.runFinalizeSilenceState(chatId, isSilenced)
                throw tr
            }
        }
    }

    internal class ChatSilencesFetcher(
        private val repository: ChatRepository
    ) {
        /**
         * Returns the server's silenced chats as an ApiResponse, leaving the cache unchanged.
         */
        suspend operator fun invoke(): ApiResponse<List<Chat>> = repository.messagesApi.getAllSilences()
    }

    internal class PageOfChatsFetcher(
        private val repository: ChatRepository
    ) {
        /**
         * Always asks for the first page of chats, with no cursor.
         */
        suspend operator fun invoke(): ApiResponse<PagedResponse<List<Chat>>> =
            repository.messagesApi.getAllChats()
    }

    internal class ChatMessagesFetcher(
        private val query: String?,
        private val repository: ChatRepository,
        private val chat: Chat,
    ) {
        /**
         * A non-blank query is passed as q with maxId Int.MAX_VALUE. A null or blank query asks
         * with the chat id only.
         */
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
        /**
         * Asks for the relationship of this one user; the answer is a list, of which the caller
         * uses the first entry.
         */
        suspend operator fun invoke() = repository.accountsApi
            .relationships(listOf(user.userId))
    }


    /**
     * Returns the local UUID that delivery info already uses for the message, or null, in which
     * case computeDeliveryInfo creates a new one.
     */
    private fun findUuidForMessageId(id: String, deliveryInfoMap: Map<UUID, Pair<String, DeliveryInfo>>) =
        findLocalIdByMessageId(id, deliveryInfoMap)


    /**
     * Internal so that the nested helper classes can reach the services through a repository
     * instance.
     */
    internal val messagesApi: ChatApi get() = messagesApiService
    internal val accountsApi: AccountsApiService get() = accountsApiService

    /**
     * Lets SilenceChatOnServerCoroutine end a toggle through the private finalize step, under the
     * same global mutex.
     */
    internal suspend fun runFinalizeSilenceState(chatId: String, isSilenced: Boolean) =
        finalizeSilenceState(chatId, isSilenced)

    private suspend fun runClearAllChatState() = clearAllChatState()

    private suspend fun fetchUserRelationship(user: TorleTorUser) = UserRelationshipFetcher(this, user)()

    private suspend fun fetchChatMessages(messageId: String?, chat: Chat) =
        ChatMessagesFetcher(messageId, this, chat)()

    /**
     * The block gets the copied list of updateMessagesForChat, so it may run more than once.
     */
    internal fun putChatMessages(chatId: String, block: (MutableList<ChatMessage>) -> Unit) =
        updateMessagesForChat(chatId) { block(this) }

    /**
     * Exposes setDeliveryInfo to code in the same module; the entry for localId is overwritten.
     */
    internal fun putDeliveryInfo(localId: UUID, messageId: String, deliveryInfo: DeliveryInfo) =
        setDeliveryInfo(localId, messageId, deliveryInfo)

    /** The first page of chats when [cursor] is null, else the page the cursor names. */
    private suspend fun ChatApi.fetchChats(cursor: String?) =
        if (cursor == null) getAllChats() else getAllChatsNextPage(cursor)

    private suspend fun ChatApi.fetchSilencedChats() = getAllSilences()

    private suspend fun ChatApi.fetchChat(chatId: String) = getChatById(chatId)

    /**
     * Called with the id of the earliest cached message that has an all-digit id, chosen by
     * requestLockForLoadingMoreMessages.
     */
    private suspend fun ChatApi.fetchChatMessages(chatId: String, lastId: String) =
        getChatMessages(chatId, lastId = lastId)

    /**
     * A null sinceId is passed on unchanged.
     */
    private suspend fun ChatApi.fetchChatMessagesSince(chatId: String, sinceId: String?) =
        getChatMessages(chatId, sinceId = sinceId)

    private suspend fun ChatApi.addEmojiReactionToChatMessage(chatId: String, messageId: String, emoji: String) =
        addReaction(chatId, messageId, emoji)

    /** The delete answer carries no message, so the message is fetched again after it. */
    private suspend fun ChatApi.removeEmojiReactionFromChatMessage(
        chatId: String,
        messageId: String,
        emoji: String,
    ): ApiResponse<ChatMessage> =
        when (val deleted = deleteReaction(chatId, messageId, emoji)) {
            is ApiResponse.Error -> deleted
            is ApiResponse.Success -> getChatMessageById(chatId, messageId)
        }

}
/**
 * File-private adapters that map the names used above onto the members the services and models
 * expose.
 */
private fun Logger.logEvent(name: String, extras: Map<String, String>) = logWithExtras(name, extras)

private fun SessionManager.getUserId(): String? = userId

/**
 * Emits the current user's id, or null when there is no user; the init collector compares each
 * value with accountId.
 */
private val SessionManager.userIdFlow get() = user.map { it?.id }

private val Chat.chatId: String get() = id

private val TorleTorUser.userId: String get() = id

private val ReadByAccount.accountId: String get() = id

/**
 * May be null; computeDeliveryInfo then falls back to the epoch, so the chat counts as read by no
 * one.
 */
private val ReadByAccount.timestamp: DateTime? get() = date

private val <T> PagedResponse<T>.items: T get() = data

/**
 * Null when the response has no link header, which leaves the cursor null and ends paging.
 */
private val PagedResponse<*>.pagination: LinkHeader? get() = linkHeader

/** The next page is named by the link header's next url, which getAllChatsNextPage takes. */
private val LinkHeader.nextCursor: String? get() = next

/** The messages service takes no search term or upper id, so the chat's latest page is fetched. */
private suspend fun ChatApi.chatMessages(chatId: String, q: String? = null, maxId: Int? = null) =
    getChatMessages(chatId)

/**
 * Returns the raw ApiResponse; UserRelationshipFetcher passes it on unchanged.
 */
private suspend fun AccountsApiService.relationships(ids: List<String>) = getRelationshipsResponse(ids)
