package app.chat.functions

import app.chat.model.DeliveredStatus
import app.chat.model.InboundStatus
import app.chat.model.ReadStatus
import app.chat.model.SendingStatus
import app.paging2.ApiResponse
import app.result.ExceptionError
import app.support2.Failure
import app.support2.TruthResult
import com.torletor.app.core.network.data.HttpCode
import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatMessage
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.util.UUID

/**
 * Repository for chat data: chats, chat messages and their delivery info.
 */
class ChatRepository {
    private var accountId: String? = null
    val currentUserCollector: CurrentUserCollector = CurrentUserCollector()

    @Suppress("BooleanLiteralArgument")
    private suspend fun updateChatAndMessagesFromServer(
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
                                // A missing chat for the account is created on demand; any other
                                // error passes through unchanged.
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
            val user =
                accountsApi
                    .getAccountById(resultChat.account.userId, null)
                    .also {
                        if (it is ApiResponse.Error) return@coroutineScope TruthResult(Failure(it.baseError))
                    }.let { (it as ApiResponse.Success).value }

            // Relationship and message-list fetches run concurrently with the single-message fetch
            // below; both are awaited before their results are used.
            val userRelationshipDeferred = async { fetchUserRelationship(user) }
            val chatMessagesDeferred = async { fetchChatMessages(messageId, resultChat) }

            val messageResult =
                if (messageId.isNullOrBlank()) {
                    null
                } else {
                    messagesApi
                        .getChatMessageById(
                            chatId = resultChat.id,
                            messageId = messageId,
                        ).also {
                            if (it is ApiResponse.Error) return@coroutineScope TruthResult(Failure(it.baseError))
                        }.let { (it as ApiResponse.Success).value }
                }

            val userRelationshipResult = userRelationshipDeferred.await()
            if (userRelationshipResult is ApiResponse.Error) return@coroutineScope TruthResult(Failure(userRelationshipResult.baseError))
            val userRelationshipResultList = (userRelationshipResult as ApiResponse.Success).value

            val chatMessagesResult = chatMessagesDeferred.await()
            if (chatMessagesResult is ApiResponse.Error) return@coroutineScope TruthResult(Failure(chatMessagesResult.baseError))
            val chatMessagesResultList = (chatMessagesResult as ApiResponse.Success).value

            // An empty relationship list is treated as a failure, not as "no relationship".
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

            // The cache is written only after every fetch has succeeded, so any failure above
            // leaves stored chats and messages untouched.
            putChats(resultChat)
            putChatMessages(resultChat.id) { destination ->
                mergeMessagesDistinct(chatMessagesResultList, messageResult, destination)
            }
            TruthResult(Triple(resultChat.id, user, userRelationship))
        }

    /**
     * Appends the given messages and the optional message to the destination, then removes
     * duplicates by message ID, keeping the first occurrence of each.
     */
    private fun mergeMessagesDistinct(
        primaryList: List<ChatMessage>,
        messageToUpdate: ChatMessage?,
        destination: MutableList<ChatMessage>,
    ) {
        destination.addAll(primaryList)
        messageToUpdate?.let { destination.add(it) }
        val map = mutableSetOf<String>()
        // Set.add returns false for an ID already seen, so the first occurrence wins. Entries
        // already in destination beat fetched ones, and fetched ones beat messageToUpdate.
        // Example: destination [a1], primary [a2, b], update b2 gives [a1, b].
        destination.removeIf { isDuplicate(map, elem = it) }
    }

    private fun isDuplicate(map: MutableSet<String>, elem: ChatMessage) = map.add(elem.id).not()

    private suspend fun computeDeliveryInfo(
        chatsByChatId: Map<String, Chat>,
        messagesByChatId: Map<String, List<ChatMessage>>,
        sendStates: Map<UUID, Pair<String, DeliveryStatus>>,
    ) {
        // Entries for chats not in chatsByChatId are carried over unchanged, in their original
        // order.
        deliveryInfoState.update { current ->
            val newState = LinkedHashMap(current)
            for ((chatId, chat) in chatsByChatId) {
                val messagesInChat = messagesByChatId.getOrDefault(chatId, emptyList())
                messagesInChat.forEach { message ->
                    val latestReadMessageTime =
                        (chat.latestReadMessageByAccount ?: emptyList())
                            .associate { it.accountId to it.timestamp }[chat.account.userId] ?: Timestamp(0)
                    // Reusing the UUID already mapped to this message ID keeps its entry stable
                    // across recomputations; only unseen IDs get a fresh one.
                    val uuid =
                        findUuidForMessageId(message.id, newState)
                            ?: UUID.randomUUID()
                    // A message whose ID is its own local UUID has not been confirmed by the server yet
                    val isTemporary by lazy { uuid.toString() == message.id }
                    // Evaluated only in the temporary branch, before this entry is overwritten, so
                    // an existing pending status survives.
                    val pendingStatus by lazy { newState[uuid]?.second }
                    newState[uuid] =
                        message.id to
                        when {
                            message.accountId != sessionManager.currentAccountId() ->
                                InboundStatus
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

        private suspend fun handleUser(currentUser: TorleTorUser?) {
            // True when the signed-in user differs from the last one seen, including a switch to
            // or from null; null followed by null does nothing.
            val currentUserId = accountId != currentUser?.userId
            if (currentUserId) {
                // State is cleared before the new ID is recorded, so chat data from the previous
                // account is never kept under the new one.
                runClearAllChatState()
                accountId = currentUser?.userId
            }
        }
    }

    private suspend fun fetchChatSilences() = messagesApi.getAllSilences()

    private suspend fun fetchNewChats(nextPage: String) = messagesApi.getAllChatsNextPage(nextPage)
}
