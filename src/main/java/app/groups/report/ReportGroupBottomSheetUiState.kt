/*
 * Holds everything the report sheet renders: the group, available rules, the typed comment and the
 * chosen rule IDs.
 */
package app.groups.report

import androidx.compose.runtime.Immutable
import app.common.base.UiState
import com.torletor.core.data.models.RulesItem
import com.torletor.core.data.models.groups.TruthGroup

@Immutable
data class ReportGroupBottomSheetUiState(
    val group: TruthGroup,
    val reportRules: List<RulesItem>,
    val reportComment: String,
    val selectedRuleIds: Set<String>,
) : UiState
