/*
 * Checks the pure mapping from NewDeviceDetectedViewModelState to an OtpUiState, with no
 * ViewModel, server or screen involved. Each case builds a state by hand, calls toUiState, casts
 * the result to the expected screen variant and asserts its button flags. A failed cast throws
 * ClassCastException, so each cast also checks which variant the state chose.
 */
package app.authenticator.newdevice

import com.torletor.core.common.error.ApiError.NewDeviceDetectedError.DeliveryMethod
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError.DeliveryMethod.Kind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rule the new-device step rests on: with one way to get the code the code entry shows at
 * once, with more the user picks one first (and can send only after picking); verifying needs a
 * whole code and no lockout.
 */
class NewDeviceDetectedViewModelStateTest {
    /**
     * The tests pass these same instances into the state and compare them with what the UI state
     * hands back.
     */
    private val email = DeliveryMethod(Kind.Email, "d•••@example.test")
    private val sms = DeliveryMethod(Kind.Sms, "•••1234")

    @Test
    fun oneWayGoesStraightToTheCode() {
        // "12 34 5" and "123 456" are both seven characters long, yet only the second enables
        // Verify. The check therefore counts the digits (five against six), not the raw length of
        // the text with its spaces.
        val ui = NewDeviceDetectedViewModelState(deliveryMethods = listOf(email), otp = "12 34 5").toUiState()
        ui as OtpUiState.VerifyOtpUiState
        assertEquals(email, ui.deliveryMethod)
        assertFalse("five digits", ui.verifyOtpButtonEnabled)
        val whole = NewDeviceDetectedViewModelState(deliveryMethods = listOf(email), otp = "123 456").toUiState() as OtpUiState.VerifyOtpUiState
        assertTrue(whole.verifyOtpButtonEnabled)
        // A lockout turns off both Verify and Resend, even with a whole six-digit code.
        val locked = NewDeviceDetectedViewModelState(deliveryMethods = listOf(email), otp = "123456", isLockedOut = true).toUiState() as OtpUiState.VerifyOtpUiState
        assertFalse(locked.verifyOtpButtonEnabled)
        assertFalse(locked.resendOtpButtonEnabled)
    }

    @Test
    fun twoWaysAskWhichFirst() {
        // With two methods and none selected, the choose screen shows and Send stays off. A pick
        // turns it on, and rate limiting turns it off again even after a pick.
        val none = NewDeviceDetectedViewModelState(deliveryMethods = listOf(email, sms)).toUiState()
        none as OtpUiState.ChooseDeliveryMethodUiState
        assertFalse("nothing picked yet", none.sendOtpButtonEnabled)
        val picked = NewDeviceDetectedViewModelState(deliveryMethods = listOf(email, sms), selectedDeliveryMethod = sms).toUiState()
        assertTrue((picked as OtpUiState.ChooseDeliveryMethodUiState).sendOtpButtonEnabled)
        val limited = NewDeviceDetectedViewModelState(deliveryMethods = listOf(email, sms), selectedDeliveryMethod = sms, isRateLimited = true).toUiState()
        assertFalse((limited as OtpUiState.ChooseDeliveryMethodUiState).sendOtpButtonEnabled)
    }
}
