/*
 * The internal choice state, which starts unselected. toUiState derives the screen's enabled flag
 * from it.
 */
package selnerel

import app.common.base.ViewModelState
import com.torletor.app.features.authenticator.signin.selnerel.Credential

data class CredentialToRecoverViewModelState(
    val selectedCredential: Credential? = null
) : ViewModelState {
    /**
     * Next is enabled exactly when a credential is chosen: null gives false, and any Credential
     * gives true.
     */
    override fun toUiState(): CredentialToRecoverUiState =
        CredentialToRecoverUiState(
            selectedCredential = selectedCredential,
            nextButtonEnabled = selectedCredential != null,
        )
}
