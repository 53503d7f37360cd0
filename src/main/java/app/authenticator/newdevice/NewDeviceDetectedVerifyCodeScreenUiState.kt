package app.authenticator.newdevice

import app.common.base.UiState
import app.errors.ErrorMessage
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError.DeliveryMethod

/**
 * The UI state of the new device identity verification screen.
 *
 * @property isLoading
 * If `true`, data is being loaded and a spinner/progress bar must be displayed.
 * @property deliveryMethod
 * The method by which the OTP was delivered, if known.
 * @property otp
 * A input from the user of the OTP.
 * @property otpError
 * An optional error message if OTP validation failed.
 * @property verifyOtpButtonEnabled
 * `true` if verify OTP button is enabled and `false` otherwise
 * (e.g.: OTP has an invalid format and unable to proceed to the next screen).
 * @property resendOtpButtonEnabled
 * `true` if the resend OTP button is enabled and `false` otherwise.
 */
data class NewDeviceDetectedVerifyCodeScreenUiState(
    val isLoading: Boolean,
    val deliveryMethod: DeliveryMethod?,
    val otp: String,
    val otpError: ErrorMessage?,
    val verifyOtpButtonEnabled: Boolean,
    val resendOtpButtonEnabled: Boolean,
) : UiState
