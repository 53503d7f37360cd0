/*
 * Holds the state for recovering a username or a password by email and turns it into the matching
 * UI state variant. In both variants, the send button is enabled only when EmailValidator accepts
 * the current email.
 */
package selnerel

import app.contact.EmailValidator
import app.errors.ErrorMessage
import app.common.base.ViewModelState
import com.torletor.app.features.authenticator.signin.selnerel.Credential

data class SelneRelByEmailViewModelState(
    val credentialToRecover: Credential,
    val isLoading: Boolean = false,
    val email: String = "",
    val emailErrorMessage: ErrorMessage? = null,
) : ViewModelState {
    override fun toUiState(): SelneRelUiState {
        // The when is used as an expression and has no else branch, so every Credential value must
        // be handled here, and a new one won't compile until it is mapped.
        return when (credentialToRecover) {
            Credential.Username -> SelneRelUiState.RecoverUsername(
                isLoading = isLoading,
                email = email,
                emailErrorMessage = emailErrorMessage,
                sendButtonEnabled = EmailValidator.isValidEmail(email),
            )

            Credential.Password -> SelneRelUiState.RecoverPassword(
                isLoading = isLoading,
                email = email,
                emailErrorMessage = emailErrorMessage,
                sendButtonEnabled = EmailValidator.isValidEmail(email),
            )
        }
    }
}
