package com.torletor.app.features.verifyemail

import app.common.base.ViewModelState
import app.errors.ErrorMessage
import app.extension.digitsOnly
import app.verifyemail.VerifyEmailUiState.Loaded

/**
 * The enter-code step of verifying the email: the code typed so far and its error, and the
 * countdown (seconds) until another code may be asked for, which starts when the step opens
 * (the previous step has just sent one).
 */
data class VerifyEmailUiState(
    val email: String,
    val otp: String = "",
    val error: ErrorMessage? = null,
    val isLoading: Boolean = false,
    val countdown: Int = 60,
    val countdownFinished: Boolean = false,
) : ViewModelState {
    override fun toUiState() = Loaded(
        isLoading = isLoading,
        email = email,
        otp = otp,
        error = error,
        canVerify = otp.digitsOnly().length == 6,
        isResendAvailable = countdownFinished,
        remainingSeconds = countdown,
    )
}
