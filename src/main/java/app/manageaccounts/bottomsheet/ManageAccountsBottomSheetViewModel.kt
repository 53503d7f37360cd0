/*
 * Connects the manage-accounts sheet to the auth state manager. An init coroutine mirrors the
 * manager's session accounts into a private MutableStateFlow, wrapping each one as a TruthAccount
 * and reading the current account id at the same moment. The base class reaches that state through
 * stateFlow. Switching, logging out and creating accounts are handed to the manager. The logout
 * confirmation flag lives only in this state, so logging out takes two calls:
 * showLogoutConfirmation, then confirmLogout.
 */
package app.manageaccounts.bottomsheet

import app.chat.model.TruthAccount
import app.common.base.BaseViewModel
import com.torletor.app.features.startup.TruthAppAuthStateManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ManageAccountsBottomSheetViewModel(
    private val truthAppAuthStateManager: TruthAppAuthStateManager,
) : BaseViewModel<ManageAccountsBottomSheetUiState, ManageAccountsBottomSheetViewModelState>() {

    /**
     * This is a getter because viewModelState is declared, and so initialized, further down; an
     * initializer here would capture null.
     */
    override val stateFlow: MutableStateFlow<ManageAccountsBottomSheetViewModelState>
        get() = viewModelState

    private val viewModelState = MutableStateFlow(ManageAccountsBottomSheetViewModelState())

    init {
        // Keep the account list and the current account id in sync with the auth state manager
        launch {
            truthAppAuthStateManager.sessionAccounts.map { list -> list.map { TruthAccount(it.account, it.user) } }.collectLatest { accounts ->
                viewModelState.update { state ->
                    state.copy(
                        accounts = accounts,
                        currentAccountId = truthAppAuthStateManager.sessionManager.accountId ?: ""
                    )
                }
            }
        }
    }

    fun switchAccount(account: TruthAccount) {
        this.truthAppAuthStateManager.switchAccount(account.androidAccount)
    }

    fun onLogoutClicked() {
        // Asks first; confirmLogout signs out.
        showLogoutConfirmation()
    }

    fun confirmLogout() {
        this.truthAppAuthStateManager.logoutCurrentUser()
    }

    fun onCreateNewAccount() {
        // Navigation happens only when there is no valid session; with one, this call does
        // nothing.
        if (!this.truthAppAuthStateManager.hasValidSession()) {
            launch {
                truthAppAuthStateManager.navigateToCreateNewAccount()
            }
        }
    }

    fun dismissLogoutConfirmation() {
        viewModelState.update { state ->
            state.copy(showLogoutConfirmation = false)
        }
    }

    fun showLogoutConfirmation() {
        viewModelState.update { state ->
            state.copy(showLogoutConfirmation = true)
        }
    }

    // The names the sheet's composable calls.
    fun onAccountSelected(account: TruthAccount) = switchAccount(account)

    /** Sign in to another account already on the service; the current one stays on the device. */
    fun onAddExistingAccount() = truthAppAuthStateManager.startLogin(null)

    fun onSignOut() = onLogoutClicked()

    fun onDismissLogoutConfirmation() = dismissLogoutConfirmation()

    fun onLogoutConfirmed() = confirmLogout()
}
