/*
 * State that the view model replaces by copying. The defaults give an empty list with all warnings
 * off, and toUiState copies the four fields in order into the UI state.
 */
package brisania

import app.common.base.ViewModelState
import app.chat.model.StatusPlaceholder

data class BrisaNiaSideSheetViewModelState(
    val uploads: List<StatusPlaceholder> = emptyList(),
    val showWaitingForInternet: Boolean = false,
    val showUploadOverMeteredNetwork: Boolean = false,
    val showLowStorage: Boolean = false
) : ViewModelState {
    override fun toUiState(): BrisaNiaSideSheetUIState =
        BrisaNiaSideSheetUIState(
            uploads, showWaitingForInternet, showUploadOverMeteredNetwork, showLowStorage
        )
}
