/*
 * Holds the message bottom sheet's raw state, which toUiState maps to what the screen reads.
 */
package app.chat.menu

import app.chat.model.ChatMessageWithDeliveryInfo
import com.torletor.core.data.models.ChatType
import app.common.base.ViewModelState

data class ChatMessageBottomSheetViewModelState(
  val chatMessage: ChatMessageWithDeliveryInfo? = null,
  val chatType: ChatType? = null,
  val reactionsEnabled: Boolean? = null,
  val emojisOnly: Boolean,
) : ViewModelState {
  /**
   * Reactions are on in any chat that is not a channel; in a channel they are on only when
   * reactionsEnabled is true, so null counts as off.
   */
  override fun toUiState(): ChatMessageBottomSheetUiState {
    return ChatMessageBottomSheetUiState(
      chatMessageWithDeliveryInfo = chatMessage,
      chatType = chatType,
      reactionsEnabled = chatType != ChatType.Channel || reactionsEnabled == true,
      emojisOnly = emojisOnly,
    )
  }
}
