/*
 * Holds what the report sheet edits: the status, the available rules, the comment and the selected
 * rule ids. It copies all four fields unchanged into the UI state.
 */
package app.feed

import app.common.base.ViewModelState
import app.feed.items.TruthStatusState
import com.torletor.core.data.models.RulesItem

data class ReportStatusBottomSheetViewModelState(
    val status: TruthStatusState,
    val reportRules: List<RulesItem>,
    val reportComment: String = "",
    val selectedRuleIds: Set<String> = emptySet(),
) : ViewModelState {
    /**
     * Passes all fields through unchanged, so the UI shows exactly this state.
     */
    override fun toUiState(): ReportStatusUiState = ReportStatusUiState(
        status = status,
        reportRules = reportRules,
        reportComment = reportComment,
        selectedRuleIds = selectedRuleIds,
    )
}
