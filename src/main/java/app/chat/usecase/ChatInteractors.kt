/*
 * Groups the chat use cases into one value, with a second read-only name for the
 * chat-with-messages use case.
 */
package app.chat.usecase

import app.usecase.accounts2.ToggleBlockAccount

/**
 * As a data class, its equality, hashCode and copy cover all twelve use cases; chatWithMessages
 * returns the same instance as getChatWithMessages.
 */
data class ChatInteractors(
    val getChatWithMessages: GetChatWithMessages,
    val validateAndSendMessage: ValidateAndSendMessage,
    val toggleBlockAccount: ToggleBlockAccount,
    val toggleMessageReaction: ToggleMessageReaction,
    val compressMultipleMediaItems: CompressMultipleMediaItems,
    val uploadChatNewMediaItem: UploadChatNewMediaItem,
    val acceptChat: AcceptChat,
    val leaveChat: LeaveChat,
    val deleteChatMessage: DeleteChatMessage,
    val loadMoreMessages: LoadMoreMessages,
    val markMessagesAsRead: MarkMessagesAsRead,
    val updateChatAndMessagesFromServer: UpdateChatAndMessagesFromServer,
) {
    /** The chat with its messages, under the name the chat screen follows it by. */
    val chatWithMessages: GetChatWithMessages get() = getChatWithMessages
}
