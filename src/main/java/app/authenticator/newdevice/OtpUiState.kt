/*
 * Holds the screen states of a one-time code step as two immutable data classes under a sealed
 * interface, so a `when` over OtpUiState covers both without an else branch.
 */
package app.authenticator.newdevice

import app.errors.ErrorMessage
import app.common.base.UiState
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError

sealed interface OtpUiState : UiState {
    data class ChooseDeliveryMethodUiState(
        val isLoading: Boolean,
        val deliveryMethods: List<NewDeviceDetectedError.DeliveryMethod>,
        val selectedDeliveryMethod: NewDeviceDetectedError.DeliveryMethod?,
        val sendOtpButtonEnabled: Boolean,
    ) : OtpUiState

    /**
     * Every field is a val, so a change means building a new instance, usually through copy().
     */
    data class VerifyOtpUiState(
        val isLoading: Boolean,
        val otp: String,
        val otpError: ErrorMessage?,
        val deliveryMethod: NewDeviceDetectedError.DeliveryMethod?,
        val verifyOtpButtonEnabled: Boolean,
        val resendOtpButtonEnabled: Boolean,
    ) : OtpUiState
}
