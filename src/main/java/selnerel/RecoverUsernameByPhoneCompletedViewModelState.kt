/*
 * Holds the resend screen's internal state, with defaults for loading, countdown and resend flags,
 * and converts it to the UI state.
 */
package selnerel

import app.common.base.ViewModelState

data class RecoverUsernameByPhoneCompletedViewModelState(
    val phone: String,
    val isLoading: Boolean = false,
    val resendCountdownSeconds: Int = 30,
    val canResend: Boolean = false,
) : ViewModelState {
    /**
     * Copies every field unchanged into the UI state.
     */
    override fun toUiState() = RecoverUsernameByPhoneCompletedUiState(
        isLoading = isLoading,
        phone = phone,
        resendCountdownSeconds = resendCountdownSeconds,
        canResend = canResend,
    )
}
