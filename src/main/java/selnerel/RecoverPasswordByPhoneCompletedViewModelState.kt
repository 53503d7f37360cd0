/*
 * Holds the loading flag, resend countdown and resend permission. toUiState passes all three in
 * that order to the UI state. Defaults give a 30-second countdown with resend off.
 */
package selnerel

import app.common.base.ViewModelState

data class RecoverPasswordByPhoneCompletedViewModelState(
    val isLoading: Boolean = false,
    val resendCountdownSeconds: Int = 30,
    val canResend: Boolean = false,
) : ViewModelState {
    override fun toUiState() = RecoverPasswordByPhoneCompletedUiState(
        isLoading,
        resendCountdownSeconds,
        canResend,
    )
}
