/*
 * Holds the delete-account screen's loading state and premium flag, which default to loading and
 * non-premium, and copies both straight into the UI state.
 */
package app.deleteaccount

import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState

data class DeleteAccountViewModelState(
    private val loadingState: LoadingState = LoadingState.LOADING,
    private val isPremiumUser: Boolean = false,
) : ViewModelState {
    override fun toUiState(): DeleteAccountUiState =
        DeleteAccountUiState(
            loadingState = loadingState,
            isPremiumUser = isPremiumUser
        )
}
