/*
 * Holds the selection screen's internal state and turns it into the UI state the view model
 * exposes.
 */
package app.usersettings.verification

import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState

data class SelectVerificationViewModelState(
    val verificationMethod: VerificationMethod? = null,
    val isMFAEnabled: Boolean = false,
    val isSMSEnabled: Boolean = false,
    val loadingState: LoadingState = LoadingState.LOADING,
) : ViewModelState {
    override fun toUiState(): SelectVerificationUiState {
        // Arguments are positional, so the two Boolean fields would swap without any error if
        // either constructor's parameter order changed.
        return SelectVerificationUiState.State(
            this.verificationMethod,
            this.isMFAEnabled,
            this.isSMSEnabled,
            this.loadingState
        )
    }
}
