/*
 * Holds the confirm-phone screen's internal state, with defaults for everything except the country
 * and its dial prefix, which the view model must supply. The view model updates it with copies.
 */
package app.confirmphone

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.CountryInfo
import app.common.base.ViewModelState

data class ConfirmPhoneViewModelState(

    val loadingState: LoadingState = LoadingState.SUCCEEDED,
    val phoneNumber: String = "",
    val countryInfo: CountryInfo,
    val countryCode: String,
    val isVerifyPhoneEnabled: Boolean = false,
    val countryMap: Map<String, List<CountryInfo>> = emptyMap(),
    val countrySearchQuery: String = "",
    val isShowingCountryCodeScreen: Boolean = false,
    val confirmPhoneError: Int? = null

) : ViewModelState {

    /**
     * Copies each field one-to-one into the UI state, so any new field needs adding here to reach
     * the screen.
     */
    override fun toUiState(): ConfirmPhoneState =
        ConfirmPhoneState.State(
            loadingState = loadingState,
            phoneNumber = phoneNumber,
            countryInfo = countryInfo,
            countryCode = countryCode,
            isVerifyPhoneEnabled = isVerifyPhoneEnabled,
            confirmPhoneError = confirmPhoneError,
            countryMap = countryMap,
            countrySearchQuery = countrySearchQuery,
            isShowingCountryCodeScreen = isShowingCountryCodeScreen,
        )
}
