/*
 * Immutable UI state for the sort sheet: a status id paired with its sort.
 */
package app.timeline.bottomsheet

import app.common.base.UiState
import com.torletor.core.ui.timeline.state.StatusSort

data class TruthSortBottomSheetUiState(val statusId: String, val statusSort: StatusSort) : UiState
