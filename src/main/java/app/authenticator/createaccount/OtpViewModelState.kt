/*
 * Holds the OTP screen's view-model state. Its defaults describe a fresh screen: an empty code, no
 * error, a 60-second countdown and resend off. toUiState maps this state to OtpUiState.State.
 */
package app.authenticator.createaccount

import app.chat.model.PageOf
import app.common.base.ViewModelState
import app.errors.ErrorMessage
import app.extension.digitsOnly

data class CreateAccountEnterOtpViewModelState(
    val pageOf: PageOf,
    val phoneNumber: String?,
    val isLoading: Boolean = false,
    val otp: String = "",
    val otpError: ErrorMessage? = null,
    val resendCountdownSeconds: Int = 60,
    val canResend: Boolean = false
) : ViewModelState {
    override fun toUiState(): OtpUiState {
        // Only the digits of the input are counted, and the button is enabled at exactly six of
        // them. Five digits leave it disabled.
        val enabled = otp.digitsOnly().length == 6
        return OtpUiState.State(
            isLoading = isLoading,
            pageOf = pageOf,
            nextButtonEnabled = enabled,
            phoneNumber = phoneNumber,
            otp = otp,
            otpError = otpError,
            resendCountdownSeconds = resendCountdownSeconds,
            canResend = canResend
        )
    }
}
