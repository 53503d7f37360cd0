/*
 * Holds the state for choosing how to recover a credential and maps it to one of two UI states,
 * chosen by which credential is being recovered. In both states, next is enabled only after a
 * recovery method is selected.
 */
package selnerel

import com.torletor.app.features.authenticator.signin.selnerel.RecoveryMethod

import com.torletor.app.features.authenticator.signin.selnerel.Credential

import app.common.base.ViewModelState

data class CredentialRecoveryMethodViewModelState(
	val credentialToRecover: Credential,
	val isLoading: Boolean = false,
	val selectedRecoveryMethod: RecoveryMethod? = null,
) : ViewModelState {
	override fun toUiState(): CredentialRecoveryUiState =
		when (credentialToRecover) {
			Credential.Username -> CredentialRecoveryUiState.FindYourUsername(
				isLoading = isLoading,
				selectedRecoveryMethod = selectedRecoveryMethod,
				nextButtonEnabled = selectedRecoveryMethod != null,
			)
			// The password state gets no loading flag, so isLoading only reaches the UI for the
			// username case.
			Credential.Password -> CredentialRecoveryUiState.ResetYourPassword(
				selectedRecoveryMethod = selectedRecoveryMethod,
				nextButtonEnabled = selectedRecoveryMethod != null,
			)
		}
}
