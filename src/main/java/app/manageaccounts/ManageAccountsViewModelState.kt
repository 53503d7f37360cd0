/*
 * The view model's own state, which it maps to the screen's UI state.
 */
package app.manageaccounts

import app.session.SessionManager
import app.chat.model.TruthAccount
import app.common.base.ViewModelState

data class ManageAccountsViewModelState(
    val truthAccounts: List<TruthAccount>,
    val sessionManager: SessionManager
) : ViewModelState {

    /**
     * Copies both fields unchanged into ManageAccountsUiState.State.
     */
    override fun toUiState(): ManageAccountsUiState =
        ManageAccountsUiState.State(truthAccounts, sessionManager)
}
