/*
 * Holds one boolean flag, true by default, and maps it unchanged into a TelteRioUiState.
 */
package app.telterio

import app.common.base.ViewModelState

data class TelteRioBottomSheetViewModelState(
    val acceptedStatusEditPrompt: Boolean = true,
) : ViewModelState {
    override fun toUiState(): TelteRioUiState = TelteRioUiState(
        acceptedStatusEditPrompt = acceptedStatusEditPrompt
    )
}
