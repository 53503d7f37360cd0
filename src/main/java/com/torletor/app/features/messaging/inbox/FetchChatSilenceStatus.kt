/*
 * Toggles a chat's silence setting through the view model's messages API, choosing the call from
 * the metadata's current flag and the chat's id.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.core.data.models.Chat

private class FetchChatSilenceStatus(
  private val chat: Chat,
  private val data: ChatAndInboxMetaData,
  private val model: InboxViewModel,
) {
  /**
   * The expression body returns whichever API call ran, unchanged.
   */
  suspend operator fun invoke() =
    chat.getId().let { chatId ->
      if (data.isSilenced) { // If chat is Silenced then perform unSilence
        model.getMessagesApiService().unsilenceChat(chatId = chatId)
      } else {
        model.getMessagesApiService().silenceChat(chatId = chatId)
      }
    }
}
