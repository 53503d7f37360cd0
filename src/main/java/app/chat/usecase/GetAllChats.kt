/*
 * Combines the repository's chat map with the set of silenced chat ids into inbox rows. It emits
 * once both sources have produced a value and again on each change, dropping any list equal to the
 * previous one.
 */
package app.chat.usecase

import app.chat.functions.ChatRepository
import com.torletor.app.features.messaging.inbox.domain.ChatAndInboxMetaData
import com.torletor.core.data.models.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class GetAllChats(private val chatRepository: ChatRepository) {

    operator fun invoke(): Flow<List<ChatAndInboxMetaData>> {
        return combine(
            chatRepository.chatsFlow.map { it.values },
            chatRepository.silencedChatIdsFlow,
            ::mergeChatAndSilencedChatIds
        ).distinctUntilChanged()
    }
}

// Newest chats first, each flagged by whether its id is silenced
private fun mergeChatAndSilencedChatIds(chats: Collection<Chat>, silencedChatIds: Set<String>): List<ChatAndInboxMetaData> =
    chats
        .sortedByDescending {
            // Chats without a last message give a null key, which sorts below any date, so they
            // end up last.
            it.lastMessage?.createdAt
        }
        .map {
            ChatAndInboxMetaData(
                chat = it,
                isSilenced = it.id in silencedChatIds
            )
        }
