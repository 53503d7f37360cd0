package app.manageaccounts.bottomsheet

import app.chat.model.TruthAccount
import app.common.base.BaseViewModel
import com.torletor.app.features.startup.TruthAppAuthStateManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ManageAccountsBottomSheetViewModel(
    private val truthAppAuthStateManager: TruthAppAuthStateManager,
) : BaseViewModel<ManageAccountsBottomSheetUiState, ManageAccountsBottomSheetViewModelState>() {

    override fun getStateFlow(): MutableStateFlow<ManageAccountsBottomSheetViewModelState> {
        return viewModelState
    }

    /**
     * Declared above the init block, so it is initialised before the collector below reads it.
     */
    private val viewModelState = MutableStateFlow(ManageAccountsBottomSheetViewModelState())

    init {
        // Keep the account list and the current account id in sync with the auth state manager
        launch {
            // collectLatest drops an unfinished update when a newer list arrives. The current id
            // is read fresh from authState on each emission, and null becomes an empty string.
            truthAppAuthStateManager.accounts.collectLatest { accounts ->
                getStateFlow().update { state ->
                    state.copy(
                        accounts = accounts,
                        currentAccountId = truthAppAuthStateManager.authState.accountId ?: ""
                    )
                }
            }
        }
    }

    fun switchAccount(account: TruthAccount) {
        // State is not touched here; currentAccountId refreshes when the accounts flow next emits.
        this.truthAppAuthStateManager.selectAccount(account.androidAccount)
    }

    fun onLogoutClicked() {
        if (!this.truthAppAuthStateManager.hasValidSession()) {
            this.truthAppAuthStateManager.startLogout()
        }
    }

    fun confirmLogout() {
        this.truthAppAuthStateManager.logoutCurrentUser()
    }

    fun onCreateNewAccount() {
        if (!this.truthAppAuthStateManager.hasValidSession()) {
            this.truthAppAuthStateManager.launch {
                truthAppAuthStateManager.createNewAccount()
            }
        }
    }

    fun dismissLogoutConfirmation() {
        getStateFlow().update { state ->
            state.copy(showLogoutConfirmation = false)
        }
    }

    /**
     * Only shows the dialog; the logout itself happens in confirmLogout.
     */
    fun showLogoutConfirmation() {
        getStateFlow().update { state ->
            state.copy(showLogoutConfirmation = true)
        }
    }
}
