/*
 * Fetches the current user with the session token as soon as the view model is created, and
 * publishes whether the account is premium. The init block starts the refresh, which sets an error
 * handler, makes the call, then sets a success handler that updates the state flow and stores the
 * user in the session.
 */
package app.deleteaccount

import androidx.lifecycle.viewModelScope
import app.auth.AuthApi
import app.common.base.BaseViewModel
import app.session.SessionManager
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarController as InfoBarManager
import app.api.deferred.ApiCalls
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    override val sessionManager: SessionManager,
    private val infoBarManager: InfoBarManager,
    private val loginApiService: AuthApi,
) : BaseViewModel<DeleteAccountUiState, DeleteAccountViewModelState>() {

    /**
     * Starts as loading and non-premium until the fetch finishes.
     */
    private val _uiState = MutableStateFlow(DeleteAccountViewModelState())
    override val stateFlow: StateFlow<DeleteAccountViewModelState>
        get() = _uiState

    init {
        viewModelScope.launch {
            refreshCurrentAccountData()
        }
    }

    private suspend fun refreshCurrentAccountData() {
        ApiCalls.apiCalls(viewModelScope) {
            // Set before the call so that a failed fetch marks the state FAILED and shows the
            // default info-bar message.
            setOnErrorFunc {
                _uiState.update {
                    it.copy(loadingState = LoadingState.FAILED)
                }
                infoBarManager.showMessageDefault()
            }

            val user = callSync {
                loginApiService.fetchUserByToken(
                    bearer = sessionManager.authToken!!
                )
            }

            setOnSuccessFunc {
                _uiState.update {
                    it.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        isPremiumUser = user.premium ?: false
                    )
                }
                sessionManager.setUser(user)
            }
        }
    }
}
