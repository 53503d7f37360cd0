/*
 * The state the view model updates by copying: it starts with no accounts, an empty id and the
 * dialog hidden, and toUiState passes all three fields through unchanged.
 */
package app.manageaccounts.bottomsheet

import app.chat.model.TruthAccount
import app.common.base.ViewModelState

data class ManageAccountsBottomSheetViewModelState(
    val accounts: List<TruthAccount> = listOf(),
    val currentAccountId: String = "",
    val showLogoutConfirmation: Boolean = false
): ViewModelState {
    override fun toUiState(): ManageAccountsBottomSheetUiState {
        return ManageAccountsBottomSheetUiState(this.accounts, this.currentAccountId, this.showLogoutConfirmation)
    }
}
