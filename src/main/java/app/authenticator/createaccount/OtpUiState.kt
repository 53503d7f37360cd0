/*
 * The OTP screen's UI state. Its single State variant is built by
 * CreateAccountEnterOtpViewModelState.toUiState, which adds the derived next-button flag.
 */
package app.authenticator.createaccount

import app.chat.model.PageOf
import app.common.base.UiState
import app.errors.ErrorMessage

sealed interface OtpUiState : UiState {
    data class State(
        val isLoading: Boolean,
        val pageOf: PageOf,
        val nextButtonEnabled: Boolean,
        val phoneNumber: String?,
        val otp: String,
        val otpError: ErrorMessage?,
        val resendCountdownSeconds: Int,
        val canResend: Boolean
    ) : OtpUiState
}
