/*
 * Holds the enter-email screen's state and maps it to VerifyEmailUiState, enabling the send button
 * only when EmailValidator accepts the current text.
 */
package app.verifyemail

import androidx.compose.ui.text.input.TextFieldValue
import app.common.base.ViewModelState
import app.errors.ErrorMessage
import app.contact.EmailValidator

data class VerifyEmailEnterEmailViewModelState(
    val isLoading: Boolean = false,
    val email: TextFieldValue = TextFieldValue(),
    val emailError: ErrorMessage? = null,
) : ViewModelState {
    /**
     * isLoading is passed through but does not affect sendButtonEnabled here.
     */
    override fun toUiState(): VerifyEmailUiState {
        return VerifyEmailUiState.State(
            isLoading = isLoading,
            sendButtonEnabled = EmailValidator.isValidEmail(email.text),
            email = email,
            emailError = emailError,
        )
    }
}
