/*
 * Holds the messaging inbox's full view-model state and turns it into exactly one of three screen
 * states each time toUiState runs. Non-blank search text wins over the search-focus flag, which in
 * turn wins over the chat list. Only the fields belonging to the chosen branch reach the UI; the
 * others stay in this object unchanged.
 */
package app.messaging.inbox

import app.messaging.inbox.MessagesInboxState.ChatsList
import app.messaging.inbox.MessagesInboxState.SearchFocused
import app.messaging.inbox.MessagesInboxState.Searching
import app.common.base.ViewModelState
import com.torletor.app.features.messaging.inbox.domain.ChatAndInboxMetaData
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.ChatSearchMessage
import com.torletor.core.data.models.TorleTorUserAvatar

data class MessagesInboxViewModelState(
    val chats: List<ChatAndInboxMetaData> = emptyList(),
    val chatsLoadingState: LoadingState = LoadingState.LOADING,

    val searchValue: String = "",
    val showSearchUi: Boolean = false,
    val recentSearches: List<String> = emptyList(),

    val searchPreviews: List<TorleTorUserAvatar> = emptyList(),
    val searchResultsAccounts: List<TorleTorUserAvatar> = emptyList(),
    val searchResultsMessages: List<ChatSearchMessage> = emptyList(),

    val searchPreviewsLoadingState: UiLoadingState = UiLoadingState.LOADING,
    val searchResultsLoadingState: UiLoadingState = UiLoadingState.LOADING,

    val searchAccountsNextPageLink: String? = null,
    val searchMessagesNextPageLink: String? = null,
) : ViewModelState {
    override fun toUiState(): MessagesInboxState {
        return when {
            // Whitespace-only text such as "  " counts as blank, so it falls through to the
            // focused or chat-list branch instead of showing an empty results screen.
            !searchValue.isBlank() -> {
                Searching(
                    searchValue = searchValue,
                    loadingState = searchResultsLoadingState,
                    accounts = searchResultsAccounts,
                    messages = searchResultsMessages,
                )
            }
            // Reached only with blank search text, so previews and recent searches show while the
            // search box is open but still empty.
            showSearchUi -> SearchFocused(
                loadingState = searchPreviewsLoadingState,
                previews = searchPreviews,
                recentSearches = recentSearches,
            )
            else -> ChatsList(
                loadingState = chatsLoadingState,
                chats = chats,
            )
        }
    }
}
