/*
 * Holds the report sheet's state: the target group, the available rules, the comment text and the
 * selected rule ids. It starts with no comment and no rules selected.
 */
package com.torletor.app.features.groups.profile.bottomsheet

import app.common.base.ViewModelState
import app.groups.report.ReportGroupBottomSheetUiState as ReportGroupUiState
import com.torletor.core.data.models.RulesItem
import com.torletor.core.data.models.groups.TruthGroup

data class ReportGroupBottomSheetViewModelState(
    val group: TruthGroup,
    val reportRules: List<RulesItem>,
    val reportComment: String = "",
    val selectedRuleIds: Set<String> = emptySet(),
) : ViewModelState {

    /**
     * All four fields are copied across unchanged, so the UI state mirrors this one field for
     * field.
     */
    override fun toUiState() = ReportGroupUiState(
        group = group,
        reportRules = reportRules,
        reportComment = reportComment,
        selectedRuleIds = selectedRuleIds,
    )
}
