/*
 * Restores a chat entry into the model's chat list after a leave request fails. The entry and its
 * position are read from refs shared with the caller.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.app.core.network.data.RequestResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

internal class InboxLeaveRollbackAction(
    private val chatRef: Ref.ObjectRef<ChatAndInboxMetaData?>,
    private val indexRef: Ref.ObjectRef<Int?>,
    private val model: InboxViewModel,
) {
    suspend fun restoreChatState(error: RequestResult.Error) {
        // If either ref is still null there is nothing to restore, and the list stays unchanged.
        val chat = chatRef.element ?: return
        val index = indexRef.element ?: return
        model.chatsState.update {
            val mutableList = it.chats.toMutableList()
            // The index is clamped to the current size. For example, a saved index of 5 with 3
            // chats now inserts at 3, the end, instead of throwing.
            mutableList.add(index.coerceAtMost(mutableList.size), chat)
            it.copy(chats = mutableList)
        }
    }
}
