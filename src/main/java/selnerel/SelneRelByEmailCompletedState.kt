/*
 * Holds the view-model state after a recovery email is sent, with a resend countdown that starts
 * at 30 seconds and resend turned off, and turns it into a UI state.
 */
package selnerel

import com.torletor.app.features.authenticator.signin.selnerel.Credential
import app.common.base.ViewModelState

internal data class SelneRelByEmailCompletedViewModelState(
    val credentialToRecover: Credential,
    val email: String,
    val isLoading: Boolean = false,
    val resendCountdownSeconds: Int = DEFAULT_RESEND_COUNTDOWN_SECONDS,
    val canResend: Boolean = false,
) : ViewModelState {
    companion object {
        private const val DEFAULT_RESEND_COUNTDOWN_SECONDS = 30
    }

    override fun toUiState(): SentCredentialState {
        // Only the username variant carries the email; the password variant drops it.
        return when (credentialToRecover) {
            Credential.Username -> SentCredentialState.SentUsernameState(isLoading, email, resendCountdownSeconds, canResend)
            Credential.Password -> SentCredentialState.SentPasswordState(isLoading, resendCountdownSeconds, canResend)
        }
    }
}
