/*
 * Backs the final screen of account creation. At construction it builds an Account from the
 * URI-encoded accountName and accountType saved-state arguments. addAccount then raises isLoading
 * and passes that account to AuthStateManager.selectAccount.
 */
package com.torletor.app.features.authenticator.createaccount

import B5.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import android.accounts.Account
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import b8.CreateAccountCompletedState
import b8.CreateAccountCompletedEvent
import com.torletor.app.features.startup.AuthStateManager

class CreateAccountCompletedViewModel(
    savedStateHandle: SavedStateHandle,
    private val truthAppAuthStateManager: AuthStateManager,
) : BaseViewModel<CreateAccountCompletedEvent, CreateAccountCompletedState>() {
    private val account: Account
    private val uiState: MutableStateFlow<CreateAccountCompletedState>

    /**
     * checkNotNull makes construction throw IllegalStateException when a decoded name or type is
     * null, so no Account is built from missing arguments.
     */
    init {
        account = Account(
            checkNotNull(Uri.decode(savedStateHandle.get<String>("accountName"))),
            checkNotNull(Uri.decode(savedStateHandle.get<String>("accountType"))),
        )
        uiState = MutableStateFlow(
            value = CreateAccountCompletedState(),
        )
    }

    override fun stateFlow(): MutableStateFlow<CreateAccountCompletedState> = uiState

    /**
     * isLoading is raised before selectAccount is called, and this class never lowers it again.
     */
    fun addAccount() {
        stateFlow().update { oldValue ->
            oldValue.copy(
                isLoading = true,
            )
        }
        truthAppAuthStateManager.selectAccount(account)
    }
}
