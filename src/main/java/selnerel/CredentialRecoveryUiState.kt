/*
 * Defines the two states the recovery method screen draws; both carry the selection and the button
 * flag, and the variant picks the texts.
 */
package selnerel

import app.common.base.UiState
import com.torletor.app.features.authenticator.signin.selnerel.RecoveryMethod

sealed interface CredentialRecoveryUiState: UiState {
    val nextButtonEnabled: Boolean
    val selectedRecoveryMethod: RecoveryMethod?

    data class FindYourUsername(
        override val selectedRecoveryMethod: RecoveryMethod?,
        override val nextButtonEnabled: Boolean,
        val isLoading: Boolean,
    ) :
        CredentialRecoveryUiState

    /**
     * This variant has no loading flag, so the screen treats it as never loading.
     */
    data class ResetYourPassword(
        override val selectedRecoveryMethod: RecoveryMethod?,
        override val nextButtonEnabled: Boolean,
    ) : CredentialRecoveryUiState
}
