package com.torletor.app.features.messaging.chat.chatMessageViewReactionsBottomsheet.usecase

import app.chat.model.ChatMessageWithDeliveryInfo
import app.chat.usecase.GetMessageWithDeliveryInfo
import kotlinx.coroutines.flow.Flow

/**
 * The use case the "who reacted" sheet needs: the message it shows, followed as its reactions
 * change.
 */
data class ChatMessageViewReactionsBottomSheetInteractors(
    val getMessageWithDeliveryInfo: GetMessageWithDeliveryInfo,
) {
    /** The interactor the sheet's ViewModel reads the message through. */
    val messageInteractor: ChatMessageViewReactionsBottomSheetInteractors get() = this

    /** The message with its delivery info, each time it changes in the chat repository. */
    fun getMessageFlow(chatId: String, messageId: String): Flow<ChatMessageWithDeliveryInfo> =
        getMessageWithDeliveryInfo(chatId, messageId)
}
