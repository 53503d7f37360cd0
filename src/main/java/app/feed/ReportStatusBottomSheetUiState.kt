package app.feed

import app.common.base.UiState
import app.feed.items.TruthStatusState
import com.torletor.core.data.models.RulesItem

/**
 * Selected rule ids are a set, so selecting the same rule twice keeps one entry.
 */
data class ReportStatusBottomSheetUiState(
    val status: TruthStatusState,
    val reportRules: List<RulesItem>,
    val reportComment: String,
    val selectedRuleIds: Set<String>
) : UiState

/** The report sheet's state, under the name its view model uses. */
typealias ReportStatusUiState = ReportStatusBottomSheetUiState
