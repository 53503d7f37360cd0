/*
 * Writes a silence status into the matching chat of the view model's chat list state, repeating
 * the read-copy-write until compareAndSet succeeds against the snapshot read on that pass.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatSilenceStatus

private class ToggleSilenceChatUpdate2(
  private val model: InboxViewModel,
  private val status: ChatSilenceStatus,
  private val chat: Chat,
) {
  suspend operator fun invoke() {
    model.getChatsState().apply {
      do {
        val oldState = value
        // Stays unchanged when the chat is no longer in the list
        var newState = oldState
        // Copying the list each pass leaves oldState untouched for compareAndSet.
        val newChats = oldState.chats.toMutableList()
        InboxViewModel.chatIndexOf(chat, newChats)?.let { index ->
          newChats[index] = newChats[index].copy(isSilenced = status.silenced)
          newState = oldState.copy(chats = newChats)
        }
      } while (!compareAndSet(oldState, newState))
    }
  }
}
