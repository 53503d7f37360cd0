/*
 * Holds the screen's loading flags and its newline-joined recovery codes; toUiState copies all
 * three into Enable2FAStartUiState.
 */
package app.twofactor.enable

import app.common.base.ViewModelState

data class Enable2FAStartViewModelState(
    val isLoadingRecoveryCodes: Boolean = true,
    val isLoadingSetUp: Boolean = false,
    val recoverCodes: String = ""
) : ViewModelState {
    override fun toUiState() = Enable2FAStartUiState(
        isLoadingRecoveryCodes = isLoadingRecoveryCodes,
        isLoadingSetUp = isLoadingSetUp,
        recoverCodes = recoverCodes
    )
}
