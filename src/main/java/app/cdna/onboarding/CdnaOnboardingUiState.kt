/*
 * Pairs the onboarding screen state with the web-view loading flag for the UI.
 */
package app.cdna.onboarding

import base.UiState
import app.cdna.onboarding.CdnaOnboardingState

data class CdnaOnboardingUiState(
    val state: CdnaOnboardingState,
    val isWebViewLoading: Boolean
) : UiState
