package app.cdna.onboarding

import base.UiState
import app.cdna.onboarding.CdnaOnboardingState as TimeFormatter

/**
 * Only what the screen renders; the identifiers stay in the view-model state.
 */
data class CdnaOnboardingUiState(
    val state: TimeFormatter,
    val isWebViewLoading: Boolean
) : UiState
