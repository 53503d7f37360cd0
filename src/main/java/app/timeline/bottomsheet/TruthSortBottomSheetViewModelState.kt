/*
 * Holds the status id and the chosen sort, which defaults to Newest, and copies both unchanged
 * into the UI state.
 */
package app.timeline.bottomsheet

import app.common.base.ViewModelState
import com.torletor.core.ui.timeline.state.StatusSort

data class TruthSortBottomSheetViewModelState(
    val statusId: String,
    val statusSort: StatusSort = StatusSort.Newest
) : ViewModelState {
    override fun toUiState(): TruthSortBottomSheetUiState {
        return TruthSortBottomSheetUiState(
            statusId = statusId,
            statusSort = statusSort
        )
    }
}
