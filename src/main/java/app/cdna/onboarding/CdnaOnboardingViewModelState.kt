/*
 * Holds the screen state plus navigation arguments that the UI never sees.
 */
package app.cdna.onboarding

import base.UiState
import base.ViewModelState
import app.cdna.onboarding.CdnaOnboardingState

data class CdnaOnboardingViewModelState(
    val state: CdnaOnboardingState,
    val isWebViewLoading: Boolean,
    val eventId: String,
    val contractId: String,
    val position: String
) : ViewModelState {
    /**
     * Drops eventId, contractId and position, passing only state and the loading flag.
     */
    override fun toUiState(): UiState = CdnaOnboardingUiState(state, isWebViewLoading)
}
