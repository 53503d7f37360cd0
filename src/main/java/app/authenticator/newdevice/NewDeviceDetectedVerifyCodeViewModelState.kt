/*
 * Holds the view model's state for verifying a new device by one-time code and turns it into the
 * screen's UI state through toUiState. The rate-limit and lockout flags never reach the screen
 * themselves; they only switch off the two buttons.
 */
package app.authenticator.newdevice

import app.extension.digitsOnly
import app.errors.ErrorMessage
import app.common.base.ViewModelState
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError.DeliveryMethod

data class NewDeviceDetectedVerifyCodeViewModelState(
    val isLoading: Boolean = false,
    val deliveryMethod: DeliveryMethod?,
    val otp: String = "",
    val otpError: ErrorMessage? = null,
    val isRateLimited: Boolean = false,
    val isLockedOut: Boolean = false,
) : ViewModelState {

    /**
     * Verify needs otp.digitsOnly() to be exactly 6 long and no lockout. Resend needs neither a
     * rate limit nor a lockout, so a lockout disables both buttons.
     */
    override fun toUiState(): NewDeviceDetectedVerifyCodeScreenUiState {
        return NewDeviceDetectedVerifyCodeScreenUiState(
            isLoading = isLoading,
            deliveryMethod = deliveryMethod,
            otp = otp,
            otpError = otpError,
            verifyOtpButtonEnabled = otp.digitsOnly().length == 6 && isLockedOut.not(),
            resendOtpButtonEnabled = isRateLimited.not() && isLockedOut.not(),
        )
    }
}
