/*
 * Performs the leave-chat call for this chat's id through the model's messages API service.
 */
package com.torletor.app.features.messaging.inbox

import com.torletor.core.data.models.Chat

internal class InboxLeaveChatRequest(
    private val model: InboxViewModel,
    private val chat: Chat,
) {
    suspend fun invoke() = model.messagesApiService.leaveChat(chat.id)
}
