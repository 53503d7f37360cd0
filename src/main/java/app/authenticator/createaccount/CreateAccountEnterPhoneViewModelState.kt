/*
 * Holds the enter-phone screen's editable data and maps it to UI state. The Next button is enabled
 * only when the current text is a valid number for the selected country's region code.
 */
package app.authenticator.createaccount

import app.chat.model.PageOf
import app.common.base.ViewModelState
import app.contact.PhoneNumbers
import app.errors.ErrorMessage
import androidx.compose.ui.text.input.TextFieldValue
import com.torletor.core.data.models.CountryInfo

data class CreateAccountEnterPhoneViewModelState(
    val pageOf: PageOf,
    val countryCode: CountryInfo,
    val isLoading: Boolean = false,
    val optInIsChecked: Boolean = false,
    val phoneNumber: TextFieldValue = TextFieldValue(),
    val phoneErrorMessage: ErrorMessage? = null,
) : ViewModelState {

    override fun toUiState(): CreateAccountEnterPhoneState =
        CreateAccountEnterPhoneState.State(
            isLoading = isLoading,
            pageOf = pageOf,
            nextButtonEnabled = PhoneNumbers.isValidNumber(
                phoneNumber.annotatedString.text,
                countryCode.regionCode
            ),
            optInIsChecked = optInIsChecked,
            phoneNumber = phoneNumber,
            countryCode = countryCode,
            phoneErrorMessage = phoneErrorMessage
        )
}
