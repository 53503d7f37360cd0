/*
 * Holds the report sheet's immutable state, which the view model replaces with copy on each change
 * and turns into a UI state that mirrors all five fields unchanged.
 */
package app.bridge

import app.common.base.ViewModelState
import app.chat.model.ChatMessageWithDeliveryInfo
import com.torletor.core.data.models.RulesItem
import com.torletor.core.data.models.TorleTorUser

/**
 * reportRules has no default, so the rules must be supplied when the state is created.
 */
data class ReportChatMessageBottomSheetViewModelState(
    val user: TorleTorUser? = null,
    val chatMessage: ChatMessageWithDeliveryInfo? = null,
    val reportRules: List<RulesItem>,
    val reportComment: String = "",
    val selectedRuleIds: Set<String> = setOf(),
) : ViewModelState {
    /**
     * No field is filtered or derived here.
     */
    override fun toUiState(): ReportChatMessageBottomSheetUiState {
        return ReportChatMessageBottomSheetUiState(
            user = user,
            chatMessage = chatMessage,
            reportRules = reportRules,
            reportComment = reportComment,
            selectedRuleIds = selectedRuleIds,
        )
    }
}
