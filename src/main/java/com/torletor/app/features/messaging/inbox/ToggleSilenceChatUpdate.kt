/*
 * On a failed silence toggle, puts the held chat data back at the chat's position in the model's
 * chat list.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.app.core.network.data.NetworkResult
import com.torletor.core.data.models.Chat

import kotlinx.coroutines.flow.update

internal class ToggleSilenceChatUpdate(
    private val model: InboxViewModel,
    private val data: ChatAndInboxMetaData,
    private val chat: Chat
) {

    suspend fun invokeWithResult(result: NetworkResult.Error) {
        model.chatsState.update { current ->
            val updatedList = current.data.toMutableList()
            // Leaves the state untouched when the chat is no longer in the list
            InboxViewModel.chatIndexOf(chat, updatedList)?.let {
                // Edits a copy, so the old state is untouched; for example, index 1 of [a, b, c]
                // gives [a, data, c].
                updatedList[it] = data
                current.copy(
                    data = updatedList
                )
            } ?: current
        }
    }
}
