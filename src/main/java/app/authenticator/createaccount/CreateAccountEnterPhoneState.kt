package app.authenticator.createaccount

import app.common.base.UiState
import app.chat.model.PageOf
import app.errors.ErrorMessage
import com.torletor.core.data.models.CountryInfo
import dev.drewhamilton.poko.Poko
import v1.w_2

sealed interface CreateAccountEnterPhoneState : UiState {
    /**
     * Poko generates equals, hashCode and toString from these properties, with no copy or
     * componentN functions.
     */
    @Poko
    class State(
        val isLoading: Boolean,
        val pageOf: PageOf,
        val nextButtonEnabled: Boolean,
        val optInIsChecked: Boolean,
        val phoneNumber: w_2,
        val countryCode: CountryInfo,
        val phoneErrorMessage: ErrorMessage?,
    ) : CreateAccountEnterPhoneState
}
