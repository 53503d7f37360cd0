/*
 * The screen's UI state: a single State case that carries the accounts and the session manager.
 */
package app.manageaccounts

import app.session.SessionManager
import app.chat.model.TruthAccount
import app.common.base.UiState

sealed interface ManageAccountsUiState : UiState {
    data class State(
        val truthAccounts: List<TruthAccount>,
        val sessionManager: SessionManager
    ) : ManageAccountsUiState
}
