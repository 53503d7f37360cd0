/*
 * Holds the screen's input, loading flag and field errors as an immutable value that the ViewModel
 * replaces through copy. toUiState passes these fields through to the UI state and derives canSend
 * from them.
 */
package selnerel

import androidx.compose.ui.text.input.TextFieldValue
import app.contact.PhoneNumbers
import app.errors.ErrorMessage
import app.common.base.ViewModelState

data class RecoverPasswordByPhoneViewModelState(
    val isLoading: Boolean = false,
    val username: TextFieldValue = TextFieldValue(),
    val usernameErrorMessage: ErrorMessage? = null,
    val phoneNumber: TextFieldValue = TextFieldValue(),
    val phoneNumberErrorMessage: ErrorMessage? = null,
) : ViewModelState {

    /**
     * canSend needs a username that is still non-empty after removing "@", so "@" alone fails. It
     * also needs a phone number that is valid for the US region.
     */
    override fun toUiState(): RecoverPasswordByPhoneUiState {
        return RecoverPasswordByPhoneUiState(
            isLoading = isLoading,
            username = username,
            usernameErrorMessage = usernameErrorMessage,
            phoneNumber = phoneNumber,
            phoneNumberErrorMessage = phoneNumberErrorMessage,
            canSend = username.annotatedString.text.removePrefix("@").isNotEmpty() &&
                PhoneNumbers.isValidNumber(phoneNumber.annotatedString.text, regionCode = "US"),
        )
    }
}
