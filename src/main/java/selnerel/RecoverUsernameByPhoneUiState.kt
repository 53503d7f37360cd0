/*
 * Holds the immutable state the phone recovery screen renders: the loading and send-button flags,
 * the formatted phone input with its cursor, the selected country and an optional SMS error.
 */
package selnerel

import app.common.base.UiState
import app.errors.ErrorMessage
import androidx.compose.ui.text.input.TextFieldValue
import com.torletor.core.data.models.CountryInfo

data class RecoverUsernameByPhoneUiState(
    val isLoading: Boolean,
    val sendButtonEnabled: Boolean,
    val phoneNumber: TextFieldValue,
    val countryCode: CountryInfo,
    val smsErrorMessage: ErrorMessage?
) : UiState {
    /** [smsErrorMessage], under the name the screen reads it by. */
    val error: ErrorMessage? get() = smsErrorMessage
}
