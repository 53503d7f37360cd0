/*
 * Holds the state of the one-time-code flow and maps it to one of two UI states by the number of
 * delivery methods.
 */
package app.authenticator.newdevice

import app.errors.ErrorMessage
import app.extension.digitsOnly
import app.common.base.ViewModelState
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError.DeliveryMethod

data class NewDeviceDetectedViewModelState(
    private val isLoading: Boolean = false,
    val deliveryMethods: List<DeliveryMethod>,

    val selectedDeliveryMethod: DeliveryMethod? = null,
    val otp: String = "",
    val otpError: ErrorMessage? = null,

    private val isRateLimited: Boolean = false,
    private val isLockedOut: Boolean = false,
) : ViewModelState {

    /**
     * Zero or one method gives the verify state, with deliveryMethod null when the list is empty.
     * Two or more give the choose state, which also needs a selected method to enable sending.
     * Being locked out disables every button, while rate limiting disables only resend and send.
     * Verify additionally needs otp.digitsOnly() to have length 6. The private flags are read only
     * here.
     */
    override fun toUiState(): OtpUiState = when (deliveryMethods.size) {
        in 0..1 -> OtpUiState.VerifyOtpUiState(
            isLoading = isLoading,
            otp = otp,
            otpError = otpError,
            deliveryMethod = deliveryMethods.firstOrNull(),
            verifyOtpButtonEnabled = otp.digitsOnly().length == 6 && !isLockedOut,
            resendOtpButtonEnabled = !isRateLimited && !isLockedOut
        )

        else -> OtpUiState.ChooseDeliveryMethodUiState(
            isLoading = isLoading,
            deliveryMethods = deliveryMethods,
            selectedDeliveryMethod = selectedDeliveryMethod,
            sendOtpButtonEnabled = !isRateLimited && !isLockedOut && selectedDeliveryMethod != null
        )
    }

}
