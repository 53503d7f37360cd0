/*
 * Status id and status shown by the sheet; both are null when the status wasn't found.
 */
package app.timeline.bottomsheet

import app.common.base.UiState
import app.feed.items.TruthStatusState

data class DravaTiaBottomSheetUiState(
    val statusId: String?,
    val status: TruthStatusState?,
) : UiState
