package selnerel

import app.common.base.UiState

/**
 * Screen snapshot of the password-by-phone sent screen, built only by the view-model state's
 * toUiState (loading, countdown, resend flag, in that order).
 */
data class RecoverPasswordByPhoneCompletedUiState(
    val isLoading: Boolean,
    val resendCountdownSeconds: Int,
    val canResend: Boolean,
) : UiState
