/*
 * Holds the recover-username-by-phone screen's state and converts it to UI state, deriving whether
 * sending is allowed from the typed number and selected country.
 */
package selnerel

import app.contact.PhoneNumbers
import app.errors.ErrorMessage
import androidx.compose.ui.text.input.TextFieldValue
import app.common.base.ViewModelState
import com.torletor.core.data.models.CountryInfo

data class RecoverUsernameByPhoneViewModelState(
    val countryCode: CountryInfo,
    val isLoading: Boolean = false,
    val phoneNumber: TextFieldValue = TextFieldValue(),
    val smsErrorMessage: ErrorMessage? = null,
) : ViewModelState {

    override fun toUiState(): RecoverUsernameByPhoneUiState {
        // Recomputed on every conversion, so the send button follows each number edit or country
        // change and stays disabled while the number is invalid.
        val isSendCodeButtonEnabled = PhoneNumbers.isValidNumber(phoneNumber.text, countryCode.regionCode)
        return RecoverUsernameByPhoneUiState(
            isLoading = isLoading,
            sendButtonEnabled = isSendCodeButtonEnabled,
            phoneNumber = phoneNumber,
            countryCode = countryCode,
            smsErrorMessage = smsErrorMessage
        )
    }
}
