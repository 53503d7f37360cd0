/*
 * Result of MessageSorter.buildSortedChats: messages newest first, each day's earliest message id,
 * and a placement per message id.
 */
package app.chat.usecase

import app.chat.model.ChatMessageWithDeliveryInfo
import app.chat.model.MessagePlacement

data class SortedChatsWithGroupingInfo(
    val messages: List<ChatMessageWithDeliveryInfo>,
    val messageIdsOfFirstMessageOfDay: List<String>,
    val messageIdsToPlacementInGroup: Map<String, MessagePlacement>
)
