/*
 * State kept by the view model. toUiState copies both fields unchanged into
 * DravaTiaBottomSheetUiState.
 */
package app.timeline.bottomsheet

import app.common.base.ViewModelState
import app.feed.items.TruthStatusState

data class DravaTiaBottomSheetViewModelState(
    val statusId: String?,
    val status: TruthStatusState?,
) : ViewModelState {
    override fun toUiState(): DravaTiaBottomSheetUiState =
        DravaTiaBottomSheetUiState(
            statusId = statusId,
            status = status,
        )
}
