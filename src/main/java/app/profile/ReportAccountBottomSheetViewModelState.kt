/*
 * Holds the report sheet's full state and converts it into the UI state. The only derived value is
 * whether the reported user is currently blocked, which is looked up in the relationships map by
 * that user's id.
 */
package app.profile

import com.torletor.core.data.models.RulesItem
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import app.common.base.ViewModelState

data class ReportAccountBottomSheetViewModelState(
    val user: TorleTorUser,
    val reportRules: List<RulesItem>,
    val userRelationships: Map<String, UserRelationship>,
    val reportComment: String = "",
    val selectedRuleIds: Set<String> = emptySet(),
    val showBlockUserDialog: Boolean = false
) : ViewModelState {
    override fun toUiState(): ReportAccountBottomSheetUiState {
        // A missing map entry and a null blocking flag both count as not blocking.
        val isBlocking = userRelationships[user.userId]?.blocking == true
        return ReportAccountBottomSheetUiState(
            user = user,
            isBlockingUser = isBlocking,
            reportRules = reportRules,
            reportComment = reportComment,
            selectedRuleIds = selectedRuleIds,
            showBlockUserDialog = showBlockUserDialog
        )
    }
}
