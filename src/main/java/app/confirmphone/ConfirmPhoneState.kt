/*
 * Describes the confirm-phone screen as one immutable state value.
 */
package app.confirmphone

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.CountryInfo

sealed interface ConfirmPhoneState : UiState {

    /**
     * As a data class, a new state is made with copy, and equality compares every field, country
     * map included.
     */
    data class State(
        val loadingState: LoadingState,
        val phoneNumber: String,
        val countryInfo: CountryInfo,
        val countryCode: String,
        val isVerifyPhoneEnabled: Boolean,
        val confirmPhoneError: Int?,
        val countryMap: Map<String, List<CountryInfo>>,
        val countrySearchQuery: String,
        val isShowingCountryCodeScreen: Boolean,
    ) : ConfirmPhoneState
}
