package app.premium.getstarted

import app.common.base.BaseViewModel
import app.contact.PhoneNumbers
import premium.RequestPremiumSms
import app.session.SessionManager
import com.torletor.core.common.di.MainDispatcher
import com.torletor.core.data.models.CountryInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import flow.MutableStateFlow
import flow.update
import infobar.InfoBarController

class PremiumGetStartedViewModel(
    override val sessionManager: SessionManager,
    private val requestPremiumSMS: RequestPremiumSms,
    private val infoBarManager: InfoBarController,
    @param:MainDispatcher private val coroutineDispatcher: CoroutineDispatcher,
) : BaseViewModel<PremiumGetStartedUiState, PremiumGetStartedViewModelState>() {

    private val uiState = MutableStateFlow(PremiumGetStartedViewModelState())
    /**
     * Set to US before init runs, because property initializers run in declaration order ahead of
     * the init block.
     */
    private var countryInfo: CountryInfo = PhoneNumbers.getCountryInfo("US")

    init {
        updatePhoneNumber()
    }

    override fun getStateFlow(): MutableStateFlow<PremiumGetStartedViewModelState> = uiState

    private fun updatePhoneNumber() {
        val user = sessionManager.user.flow.value
        val resolvedLastFour = user?.source?.smsLastFour
        // Falls back to US when there is no user or no smsCountry.
        countryInfo = PhoneNumbers.getCountryInfo(user?.smsCountry ?: "US")
        // For example, phoneCode 44 with last four "1234" gives "+44 (***) ***-1234". With no last
        // four it gives "+44 (***) ***-****".
        val formattedNumber = resolvedLastFour?.let { "+${countryInfo.phoneCode} (***) ***-$it" }
            ?: "+${countryInfo.phoneCode} (***) ***-****"
        uiState.update {
            it.copy(
                phoneNumber = formattedNumber,
                countryCode = countryInfo.regionCode,
                countryFlag = countryInfo.flag
            )
        }
    }

    fun onSendClicked() {
        // The button is turned off before the request starts and stays off after a success.
        uiState.update { it.copy(isLoading = true, isSendButtonEnabled = false) }
        launch(coroutineDispatcher) {
            val result = requestPremiumSMS.requestSms()
            result.success {
                uiState.update { it.copy(isLoading = false, showCheckMessages = true) }
            }
            result.failure {
                // A failure re-enables sending for a retry and shows the default info bar message.
                uiState.update { it.copy(isLoading = false, isSendButtonEnabled = true) }
                InfoBarController.showMessageDefault(infoBarManager, null)
            }
        }
    }
}
