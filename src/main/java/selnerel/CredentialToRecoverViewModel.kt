/*
 * Keeps the user's credential choice in a MutableStateFlow of CredentialToRecoverViewModelState.
 * Selecting a row replaces that choice, and Next navigates to the recovery-method route carrying
 * the chosen credential.
 */
package selnerel

import app.common.base.BaseViewModel
import app.navhost.NavHandler
import app.navigation.screens.SignInNavGraph
import com.torletor.app.features.authenticator.signin.selnerel.Credential
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CredentialToRecoverViewModel @Inject constructor(
    navHandler: NavHandler,
) : BaseViewModel<CredentialToRecoverUiState, CredentialToRecoverViewModelState>() {
    override val stateFlow: MutableStateFlow<CredentialToRecoverViewModelState> =
        MutableStateFlow(CredentialToRecoverViewModelState())

    fun onNext() {
        val selectedCredential = stateFlow.value.selectedCredential
        // With nothing chosen this returns without navigating, covering a call made while the
        // button is disabled.
        if (selectedCredential == null) return

        navHandler.navigateTo(
            SignInNavGraph.CredentialRecoveryMethodDestination.CredentialRecoveryMethodRoute(credential = selectedCredential)
        )
    }

    fun onSelectedCredential(selectedCredential: Credential) {
        // update applies the copy atomically, and tapping the same credential again produces an
        // equal state.
        stateFlow.update { viewModelState ->
            viewModelState.copy(
                selectedCredential = selectedCredential
            )
        }
    }
}
