/*
 * Holds the full state of the new-chat screen. Its defaults give a fresh screen: an empty search,
 * no accounts and the LOADING state.
 */
package newchat

import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.TorleTorUser
import app.common.base.ViewModelState

/**
 * Volledige state van het NewChat scherm; [toUiState] levert de [NewChatUiState].
 */
internal data class NewChatViewModelState(
    val searchValue: String = "",
    val accounts: List<TorleTorUser> = emptyList(),
    val loadingState: UiLoadingState = UiLoadingState.LOADING,
    val nextPageLink: String? = null,
) : ViewModelState {

    /**
     * Copies three fields into the UI state. nextPageLink stays out of it.
     */
    override fun toUiState(): NewChatUiState =
        NewChatUiState(
            searchValue = searchValue,
            accounts = accounts,
            loadingState = loadingState,
        )
}
