/*
 * Receives each emitted chat list, stores it in the view model's state flow, then asks the view
 * model to refresh chat summaries.
 */
package app.messaging.inbox

import com.torletor.app.features.messaging.inbox.domain.ChatAndInboxMetaData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private class ChatsUpdateCollector(private val viewModel: MessagesInboxViewModel) : FlowCollector<List<ChatAndInboxMetaData>> {

    override suspend fun emit(value: List<ChatAndInboxMetaData>) = updateChats(value)

    private suspend fun updateChats(chats: List<ChatAndInboxMetaData>) {
        viewModel.stateFlow.update {
            it.copy(chats = chats)
        }

        // Called only after the state already holds the new chats, in that order for every
        // emission.
        viewModel.refreshChatSummariesStatic()
    }
}
