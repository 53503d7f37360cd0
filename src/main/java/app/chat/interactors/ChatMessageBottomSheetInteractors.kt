/*
 * Groups the five chat use cases a message bottom sheet uses into one value, so they can be
 * injected and passed around together.
 */
package app.chat.interactors

import app.chat.usecase.DeleteChatMessage
import app.chat.usecase.GetChat
import app.chat.usecase.GetMessageWithDeliveryInfo
import app.chat.usecase.ToggleMessageReaction
import app.chat.usecase.ValidateAndSendMessage

data class ChatMessageBottomSheetInteractors(
    val getChat: GetChat,
    val getMessageWithDeliveryInfo: GetMessageWithDeliveryInfo,
    val validateAndSendMessage: ValidateAndSendMessage,
    val toggleMessageReaction: ToggleMessageReaction,
    val deleteChatMessage: DeleteChatMessage,
) {
    /** The use cases under the names the bottom sheet's ViewModel calls them by. */
    val chat: GetChat get() = getChat
    /**
     * Both aliases are plain getters, so each returns the same object as its constructor property.
     */
    val messageWithDeliveryInfo: GetMessageWithDeliveryInfo get() = getMessageWithDeliveryInfo
}
