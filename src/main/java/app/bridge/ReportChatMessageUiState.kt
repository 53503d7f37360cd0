/*
 * Holds the immutable state of the report sheet; user and chatMessage are nullable, and selected
 * rule ids form a set, so duplicates collapse.
 */
package app.bridge

import app.chat.model.ChatMessageWithDeliveryInfo
import app.common.base.UiState
import com.torletor.core.data.models.RulesItem
import com.torletor.core.data.models.TorleTorUser

data class ReportChatMessageBottomSheetUiState(
    val user: TorleTorUser?,
    val chatMessage: ChatMessageWithDeliveryInfo?,
    val reportRules: List<RulesItem>,
    val reportComment: String,
    val selectedRuleIds: Set<String>,
) : UiState
