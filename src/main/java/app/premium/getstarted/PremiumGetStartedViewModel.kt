/*
 * Drives the premium get-started flow. At construction it builds a masked phone number and country
 * from the session user. onSendClicked then requests the premium SMS and, depending on the result,
 * either shows the check-messages step or re-enables sending. All state lives in one
 * MutableStateFlow, exposed as stateFlow.
 */
package app.premium.getstarted

import app.common.base.BaseViewModel
import app.contact.PhoneNumbers
import premium.RequestPremiumSMS as RequestPremiumSms
import app.session.SessionManager
import com.torletor.core.common.di.MainDispatcher
import com.torletor.core.data.models.CountryInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import infobar.InfoBarController

class PremiumGetStartedViewModel(
    override val sessionManager: SessionManager,
    private val requestPremiumSMS: RequestPremiumSms,
    private val infoBarManager: InfoBarController,
    @param:MainDispatcher private val coroutineDispatcher: CoroutineDispatcher,
) : BaseViewModel<PremiumGetStartedUiState, PremiumGetStartedViewModelState>() {

    private val _uiState = MutableStateFlow(PremiumGetStartedViewModelState())
    /**
     * Declared before init so that both this and _uiState are set when updatePhoneNumber runs; the
     * US value is replaced there.
     */
    private var countryInfo: CountryInfo = PhoneNumbers.buildCountryInfo("US")

    init {
        updatePhoneNumber()
    }

    override val stateFlow: MutableStateFlow<PremiumGetStartedViewModelState> get() = _uiState

    private fun updatePhoneNumber() {
        val user = sessionManager.user.value
        val resolvedLastFour = user?.source?.smsLastFour
        // Country falls back to US when there is no user or no smsCountry.
        countryInfo = PhoneNumbers.buildCountryInfo(user?.smsCountry ?: "US")
        // If phoneCode were 1 and the last four 7890, this gives +1 (***) ***-7890; with no user
        // or no last four it gives +1 (***) ***-****.
        val formattedNumber = resolvedLastFour?.let { "+${countryInfo.phoneCode} (***) ***-$it" }
            ?: "+${countryInfo.phoneCode} (***) ***-****"
        _uiState.update {
            it.copy(
                phoneNumber = formattedNumber,
                countryCode = countryInfo.regionCode,
                countryFlag = countryInfo.flag
            )
        }
    }

    fun onSendClicked() {
        _uiState.update { it.copy(isLoading = true, isSendButtonEnabled = false) }
        launch(coroutineDispatcher) {
            val result = requestPremiumSMS()
            result.onSuccess {
                _uiState.update { it.copy(isLoading = false, showCheckMessages = true) }
            }
            // On failure the send flag is restored so the user can retry, and the info bar reports
            // the error; showCheckMessages keeps its value.
            result.onFailure {
                _uiState.update { it.copy(isLoading = false, isSendButtonEnabled = true) }
                InfoBarController.showMessageDefault(infoBarManager, null)
            }
        }
    }
}
