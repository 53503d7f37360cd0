package app.verifyemail

import androidx.compose.ui.text.input.TextFieldValue
import app.common.base.UiState
import app.errors.ErrorMessage

/**
 * UI state of the Verify Email — Enter Email screen.
 */
sealed interface VerifyEmailUiState : UiState {
    /**
     * Sending requires isLoading false and sendButtonEnabled true; a null emailError means the
     * field is valid.
     */
    data class State(
        val isLoading: Boolean,
        val sendButtonEnabled: Boolean,
        val email: TextFieldValue,
        /** Error shown for the email field, if any. */
        val emailError: ErrorMessage?,
    ) : VerifyEmailUiState

    /**
     * The enter-code screen: verifying needs a whole code ([canVerify]); a new code can be asked
     * for once [remainingSeconds] ran out ([isResendAvailable]).
     */
    data class Loaded(
        val isLoading: Boolean,
        val email: String,
        val otp: String,
        /** Error shown for the code field, if any. */
        val error: ErrorMessage?,
        val canVerify: Boolean,
        val isResendAvailable: Boolean,
        val remainingSeconds: Int,
    ) : VerifyEmailUiState
}
