package app.chat.menu

import app.chat.model.ChatMessageWithDeliveryInfo
import com.torletor.core.data.models.ChatType

data class ChatMessageBottomSheetViewModelState(
  val chatMessage: ChatMessageWithDeliveryInfo? = null,
  val chatType: ChatType? = null,
  val reactionsEnabled: Boolean? = null,
  val emojisOnly: Boolean,
) : ViewModelState {
  override fun toViewState(): ChatMessageBottomSheetUiState {
    return ChatMessageBottomSheetUiState(
      chatMessage = chatMessage,
      chatType = chatType,
      reactionsOnlyDeliveryMethodsEnabled = chatType != ChatType.Channel || reactionsEnabled == true,
      emojisOnly = emojisOnly,
    )
  }
}
