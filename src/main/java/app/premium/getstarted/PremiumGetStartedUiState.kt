/*
 * Read-only values the get-started screens draw, built by
 * PremiumGetStartedViewModelState.toUiState.
 */
package app.premium.getstarted

import app.common.base.UiState

data class PremiumGetStartedUiState(
    val phoneNumber: String,
    val countryCode: String,
    val countryFlag: String,
    val isLoading: Boolean,
    val isSendButtonEnabled: Boolean,
    val showCheckMessages: Boolean,
) : UiState
