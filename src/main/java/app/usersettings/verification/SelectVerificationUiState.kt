/*
 * Defines the one immutable state that the select-verification screen draws: the chosen method,
 * which optional methods are enabled, and the load progress.
 */
package app.usersettings.verification

import app.usersettings.verification.VerificationMethod as IdVerification
import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState

/**
 * State of Select Verification Screen
 */
sealed interface SelectVerificationUiState : UiState {
    /**
     * A null verificationMethod means nothing is chosen yet.
     */
    data class State(
        val verificationMethod: IdVerification?,
        val isMFAEnabled: Boolean,
        val isSMSEnabled: Boolean,
        val loadingState: LoadingState,
    ) : SelectVerificationUiState
}
