/*
 * Defines the UI state of the phone entry step. It is a sealed interface with a single data class
 * variant that holds the loading, progress, button, opt-in, phone input, country and error fields.
 */
package app.authenticator.createaccount

import app.common.base.UiState
import app.chat.model.PageOf
import app.errors.ErrorMessage
import com.torletor.core.data.models.CountryInfo
import androidx.compose.ui.text.input.TextFieldValue

sealed interface CreateAccountEnterPhoneState : UiState {
    /**
     * equals, hashCode and toString come from these properties.
     */
    data class State(
        val isLoading: Boolean,
        val pageOf: PageOf,
        val nextButtonEnabled: Boolean,
        val optInIsChecked: Boolean,
        val phoneNumber: TextFieldValue,
        val countryCode: CountryInfo,
        val phoneErrorMessage: ErrorMessage?,
    ) : CreateAccountEnterPhoneState
}
