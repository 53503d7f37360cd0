/*
 * Sheet state: content appears only when both nullable fields are set, and the flags control the
 * separator and the menu's visibility.
 */
package app.chat.menu

import app.chat.model.ChatMessageWithDeliveryInfo
import app.common.base.UiState
import com.torletor.core.data.models.ChatType

data class ChatMessageBottomSheetUiState(
    val chatMessageWithDeliveryInfo: ChatMessageWithDeliveryInfo?,
    val chatType: ChatType?,
    val reactionsEnabled: Boolean,
    val emojisOnly: Boolean
) : UiState
