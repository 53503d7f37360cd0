/*
 * Applies chat socket events to the inbox list held in the model's chat state. A refresh event
 * triggers a full fetch, and other events are ignored. A created or updated chat is merged into
 * the list in a single state update, so the add, replace and sort steps are seen together.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.core.data.models.Chat
import com.torletor.app.data.websocket.SocketEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class InboxChatUpdateCollector(
    private val model: InboxViewModel,
) : FlowCollector<SocketEvent.ChatEvent> {
    /**
     * Swaps in the new chat only for the entry with the same id. The other metadata of that entry
     * is kept, because only the chat field is copied.
     */
    private fun withUpdatedChat(changedChat: Chat, it: ChatAndInboxMetaData): ChatAndInboxMetaData {
        return if (it.chat.id == changedChat.id) it.copy(chat = changedChat) else it
    }

    suspend fun handleSocketEvent(event: SocketEvent.ChatEvent) {
        val chat: Chat
        when (event) {
            is SocketEvent.ChatEvent.Refresh -> {
                model.fetchChats()
                return
            }

            is SocketEvent.ChatEvent.Other -> return
            is SocketEvent.ChatEvent.ChatCreated -> chat = event.chat
            is SocketEvent.ChatEvent.ChatUpdated -> chat = event.chat
        }
        model.chatsState.update {
            val newChatsList = it.chats.toMutableList()
            // A chat not yet in the list is appended with false metadata first. The replace step
            // below then keeps exactly one entry per id.
            if (newChatsList.none { it.chat.id == chat.id }) {
                newChatsList.add(ChatAndInboxMetaData(chat, false))
            }
            newChatsList.replaceAll { withUpdatedChat(chat, it) }
            // Sorting puts the newest last message first, and chats with no last message go to the
            // end.
            if (newChatsList.size > 1) {
                newChatsList.sortWith(InboxMessageTimeComparator())
            }
            it.copy(chats = newChatsList)
        }
    }

    override suspend fun emit(value: SocketEvent.ChatEvent) {
        handleSocketEvent(value)
    }
}
