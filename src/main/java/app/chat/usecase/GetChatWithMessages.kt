/*
 * Builds a live view of one chat by merging five repository flows: the chat, its account's
 * relationship, its messages, delivery details and silenced chat ids. Each time any source emits,
 * the latest values pass through mergeChatAndMessages, which keeps only messages with a directed
 * delivery and hands them to MessageSorter for ordering and grouping.
 */
package app.chat.usecase

import app.chat.functions.ChatRepository
import app.chat.model.ChatWithMessages
import app.chat.model.DirectedMessage
import app.usecase.accounts.GetRelationshipByAccountId
import com.torletor.core.data.models.ChatMessage
import com.torletor.core.data.models.UserRelationship
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import java.util.UUID

class GetChatWithMessages(
    private val chatRepository: ChatRepository,
    private val getRelationshipByAccountId: GetRelationshipByAccountId,
    private val sortAndGroupChats: MessageSorter,
) {

    /**
     * combine emits nothing until every source has emitted at least once, so a chat with no
     * message list or null delivery info produces no output.
     */
    @ExperimentalCoroutinesApi
    operator fun invoke(chatId: String): Flow<app.chat.model.ChatWithMessages> {
        val chat = chatRepository.chatsFlow
            .map { chatIdsToChats -> chatIdsToChats[chatId] }
            .filterNotNull()

        // flatMapConcat collects one relationship flow at a time, so a newer chat emission is
        // handled only after the previous relationship flow completes.
        val accountRelationship = chat
            .flatMapConcat { getRelationshipByAccountId(it.account.id) }

        val messagesWithDeliveryDetails =
            chatRepository.messagesFlow
                .map { chatIdsToChatMessages -> chatIdsToChatMessages[chatId] }
                .filterNotNull()

        val chatIdsToDeliveryInfoDetails = chatRepository.deliveryInfoFlow.filterNotNull()
        val silencedChatIds = chatRepository.silencedChatIdsFlow

        return combine(
            chat,
            accountRelationship,
            messagesWithDeliveryDetails,
            chatIdsToDeliveryInfoDetails,
            silencedChatIds,
        ) { aChat, aAccountRelationship, messages, chatIdsToDeliveryInfoDetails, chatIdToSilenceOption ->
            mergeChatAndMessages(
                chat = aChat,
                accountRelationship = aAccountRelationship,
                messages = messages,
                chatIdsToDeliveryInfoDetails = chatIdsToDeliveryInfoDetails,
                chatIdToSilenceOption = chatIdToSilenceOption,
            )
        }
    }

    private fun mergeChatAndMessages(
        chat: com.torletor.core.data.models.Chat,
        accountRelationship: UserRelationship,
        messages: List<ChatMessage>,
        chatIdsToDeliveryInfoDetails: Map<UUID, Pair<String?, DirectedMessage?>>,
        chatIdToSilenceOption: Set<String>,
    ): app.chat.model.ChatWithMessages {
        // A message is dropped when no delivery uuid is found for its id or that entry has no
        // DirectedMessage; for example, three messages with one lacking delivery info yield two
        // outgoing messages.
        val outgoingMessages = messages.mapNotNull { incomingMessage ->
            val deliveryUuid = ChatRepository.findDeliveryInfoUuid(incomingMessage.id, chatIdsToDeliveryInfoDetails)
                ?: return@mapNotNull null
            val directedMessage = chatIdsToDeliveryInfoDetails[deliveryUuid]?.second

            directedMessage?.let { delivery ->
                incomingMessage.toOutgoing(deliveryUuid, delivery)
            }
        }
        val sorted = sortAndGroupChats.buildSortedChats(outgoingMessages)
        // The chat counts as silenced only when its id is in the silenced set.
        val silenced = chatIdToSilenceOption.contains(chat.id)

        // latestReadMessageByAccount becomes an empty map when null; LinkedHashMap keeps list
        // order, and a repeated id keeps its last date.
        return ChatWithMessages(
            id = chat.id,
            unread = chat.unread,
            messages = sorted.messages,
            messageIdsOfFirstMessageOfDay = sorted.messageIdsOfFirstMessageOfDay,
            messageIdsToPlacementInGroup = sorted.messageIdsToPlacementInGroup,
            account = chat.account,
            accountRelationship = accountRelationship,
            createdAt = chat.createdAt,
            accepted = chat.accepted,
            isSilenced = silenced,
            messageExpiration = chat.messageExpiration,
            latestReadMessageByAccount = chat.latestReadMessageByAccount.orEmpty().associateTo(LinkedHashMap()) { it.id to it.date },
            chatType = chat.chatType,
            chatDisplayName = chat.chatDisplayName,
            chatAvatar = chat.chatAvatar,
        )
    }
}
