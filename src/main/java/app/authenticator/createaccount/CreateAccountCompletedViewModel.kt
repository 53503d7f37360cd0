/*
 * Builds an Account from the navigation arguments and switches the app's auth state to it when the
 * user taps Next.
 */
package app.authenticator.createaccount

import android.accounts.Account
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import app.authenticator.createaccount.CreateAccountCompletedViewModelState as CreateAccountCompletedState
import com.torletor.app.features.startup.TruthAppAuthStateManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CreateAccountCompletedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val truthAppAuthStateManager: TruthAppAuthStateManager,
) : BaseViewModel<CreateAccountCompletedUiState, CreateAccountCompletedState>() {

    /**
     * The argument is URI-decoded; checkNotNull throws IllegalStateException if the result is
     * null, so creating the view model fails.
     */
    private val accountName = checkNotNull(Uri.decode(savedStateHandle.get<String>("accountName")))
    private val accountType = checkNotNull(Uri.decode(savedStateHandle.get<String>("accountType")))

    /**
     * The Account constructor rejects an empty name or type, so bad arguments also fail when the
     * view model is created.
     */
    private val account = Account(accountName, accountType)

    override val stateFlow =
        MutableStateFlow(
            CreateAccountCompletedState()
        )

    /**
     * Sets isLoading before the switch so the screen shows loading and disables Next as the
     * navigation change begins.
     */
    fun checkAuthAndLoadAppropriateNavHost() {
        stateFlow.update {
            it.copy(isLoading = true)
        }
        truthAppAuthStateManager.switchToAccount(account)
    }
}
