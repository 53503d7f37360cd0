/*
 * An immutable snapshot that the report-account sheet renders: the target user, the blocking
 * status, the rules, the comment, the chosen rule ids and the dialog flag.
 */
package app.profile

import app.common.base.UiState
import com.torletor.core.data.models.RulesItem
import com.torletor.core.data.models.TorleTorUser

data class ReportAccountBottomSheetUiState(
    val user: TorleTorUser,
    val isBlockingUser: Boolean,
    val reportRules: List<RulesItem>,
    val reportComment: String,
    val selectedRuleIds: Set<String>,
    val showBlockUserDialog: Boolean,
) : UiState
