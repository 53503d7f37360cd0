/*
 * State held by the get-started view model, with defaults for a fresh screen, mapped field for
 * field onto the UI state.
 */
package app.premium.getstarted

import app.common.base.ViewModelState

data class PremiumGetStartedViewModelState(
    val phoneNumber: String = "",
    val countryCode: String = "US",
    val countryFlag: String = "\uD83C\uDDFA\uD83C\uDDF8",
    val isLoading: Boolean = false,
    val isSendButtonEnabled: Boolean = true,
    val showCheckMessages: Boolean = false,
) : ViewModelState {
    /**
     * Every field is copied by name, so a new field has to be added to both classes and to this
     * mapping.
     */
    override fun toUiState(): PremiumGetStartedUiState = PremiumGetStartedUiState(
        phoneNumber = phoneNumber,
        countryCode = countryCode,
        countryFlag = countryFlag,
        isLoading = isLoading,
        isSendButtonEnabled = isSendButtonEnabled,
        showCheckMessages = showCheckMessages
    )
}
