/*
 * Holds the accounts screen state in a state flow and passes selection, sign-out and account
 * creation through to AuthStateManager.
 */
package com.torletor.app.features.manageaccounts

import base.BaseViewModel
import accountsui.ManageAccountsAction
import accountsui.ManageAccountsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.accounts.Account
import androidx.lifecycle.viewModelScope
import com.torletor.app.features.startup.AuthStateManager

class ManageAccountsViewModel(private val truthAppAuthStateManager: AuthStateManager) :
    BaseViewModel<ManageAccountsAction, ManageAccountsState>() {

    /**
     * Starts with an empty list; the current account is read once here, and nothing below updates
     * it.
     */
    override val uiState: MutableStateFlow<ManageAccountsState> =
        MutableStateFlow(ManageAccountsState(emptyList(), truthAppAuthStateManager.currentAccount()))

    init {
        // Launched in the view model's own coroutine scope
        launch {
            // Each emitted list replaces only the accounts field, leaving the current account as
            // it is.
            truthAppAuthStateManager.accountsFlow().collect { accountsList ->
                uiState.update { it.copy(accounts = accountsList) }
            }
        }
    }

    fun onAccountSelected(isCurrentAccount: Boolean, account: Account) {
        // Selection is forwarded only when the flag is true; otherwise the call does nothing.
        if (isCurrentAccount) {
            truthAppAuthStateManager.selectAccount(account)
        }
    }

    fun signOut() {
        truthAppAuthStateManager.signOut()
    }

    fun onCreateNewAccount() {
        // Runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch {
            truthAppAuthStateManager.addAccount()
        }
    }
}
