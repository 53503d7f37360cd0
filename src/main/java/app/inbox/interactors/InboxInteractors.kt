/*
 * Bundles the eight chat and search use cases behind the inbox into one value, passed as a single
 * dependency.
 */
package app.inbox.interactors

import app.chat.usecase.GetAllChats
import app.chat.usecase.LeaveChat
import app.chat.usecase.LoadMoreChats
import app.chat.usecase.ToggleSilenceChat
import app.chat.usecase.UpdateAllChatsFromServer

/**
 * Data-class equality compares every held use case, so two bundles match only when all eight
 * members are equal.
 */
data class InboxInteractors(
    val getAllChats: GetAllChats,
    val updateAllChatsFromServer: UpdateAllChatsFromServer,
    val searchPreviews: SearchPreviews,
    val searchAccounts: SearchAccounts,
    val searchMessages: SearchMessages,
    val toggleSilenceChat: ToggleSilenceChat,
    val leaveChat: LeaveChat,
    val loadMoreChats: LoadMoreChats
)
