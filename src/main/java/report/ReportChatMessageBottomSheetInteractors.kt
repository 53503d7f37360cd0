package report

import app.chat.usecase.GetChat
import app.chat.usecase.GetMessageWithDeliveryInfo
import app.usecase.accounts2.BlockAccount

/**
 * Bundles three use cases into one value; equality compares all three.
 */
data class ReportChatMessageBottomSheetInteractors(
  val getChat: GetChat,
  val getMessageWithDeliveryInfo: GetMessageWithDeliveryInfo,
  val blockAccount: BlockAccount
) {
  /** The use cases under the names the report sheet's ViewModel reads them by. */
  val chat: GetChat get() = getChat
  val messageWithDeliveryInfo: GetMessageWithDeliveryInfo get() = getMessageWithDeliveryInfo
}
