/*
 * Sorts chat messages newest first and derives display info for them: the id of each day's
 * earliest message, and each message's place in a run of adjacent messages from one account.
 * buildSortedChats removes duplicate ids, sorts descending, buckets by day, then walks each day
 * oldest first. It passes every message with its neighbours to putPlacement, which records one
 * MessagePlacement per id.
 */
package app.chat.usecase

import app.chat.model.ChatMessageWithDeliveryInfo
import app.chat.model.FailedToDeliver as FailedToDeliverStatus
import app.chat.model.FirstInGroup
import app.chat.model.LastInGroup
import app.chat.model.MessagePlacement
import app.chat.model.MiddleOfGroup
import app.chat.model.PendingRequestsEvent

class MessageSorter {
	fun buildSortedChats(allMessages: List<ChatMessageWithDeliveryInfo>): SortedChatsWithGroupingInfo {
		// Keeps the first occurrence of each messageId in input order, so every id gets exactly
		// one placement entry.
		val allChangedMessages = allMessages.distinctBy { it.messageId }
		val chatMessagesSortedByCreatedAtDescending = allChangedMessages.sortedWith(DescendingTimeComparator())
		// groupBy keeps first-seen key order, so days come out newest first, and the
		// earliest-message ids follow that order.
		val chatMessagesGroupedByDay = chatMessagesSortedByCreatedAtDescending.groupBy { it.createdAt.toLocalDate() }
		// Bucket by day and grab the earliest message
		val indicesToShowDateMarkerAboveMessages = chatMessagesGroupedByDay.values.mapNotNull { messages ->
			messages.minByOrNull { it.createdAt }
		}.map { firstMessageOfDay ->
			firstMessageOfDay.messageId
		}

		val ascendingOrderTimeComparator = AscendingTimeComparator()

		val messagesByDay = chatMessagesSortedByCreatedAtDescending.groupBy { message ->
			val createdAt = message.createdAt
			// Zeroing the seconds never moves a time across midnight, so these buckets are the
			// same calendar days as above.
			val truncated = createdAt.withSecondOfMinute(0)
			truncated.toLocalDate()
		}
		val messageMapWithPlacement = buildMap<String, MessagePlacement>(chatMessagesSortedByCreatedAtDescending.size) {
			messagesByDay.values.forEach { messagesOnDay ->
				val dayMessagesSortedByCreatedAtAscending = messagesOnDay.sortedWith(ascendingOrderTimeComparator)
				buildList<Unit> {
					// Walk the day's messages together with their previous and next neighbours
					val iterator = dayMessagesSortedByCreatedAtAscending.iterator()
					if (iterator.hasNext()) {
						var message: ChatMessageWithDeliveryInfo? = iterator.next()
						var prevMessage: ChatMessageWithDeliveryInfo? = null
						// Reads one message ahead, and runs never cross days: for A, B, C it
						// places (null, A, B), (A, B, C), (B, C, null), then stops once the
						// current slot is null.
						while (true) {
							val nextMessage = if (iterator.hasNext()) iterator.next() else null
							if (message == null) {
								break
							}
							add(putPlacement(this@buildMap, prevMessage, message, nextMessage))
							prevMessage = message
							message = nextMessage
						}
					}
				}
			}
		}

		return SortedChatsWithGroupingInfo(
			chatMessagesSortedByCreatedAtDescending,
			indicesToShowDateMarkerAboveMessages,
			messageMapWithPlacement
		)
	}

	/**
	 * Orders by createdAt, oldest first; sortedWith is stable, so equal times keep their prior
	 * relative order.
	 */
	class AscendingTimeComparator() : Comparator<ChatMessageWithDeliveryInfo> {
		/**
		 * @return a negative integer, zero, or a positive integer as this object
		 *		   is less than, equal to, or greater than the specified object.
		 */
		override fun compare(first: ChatMessageWithDeliveryInfo, second: ChatMessageWithDeliveryInfo): Int {
			return compareValues(first.createdAt, second.createdAt)
		}
	}

	/**
	 * Swaps the compareValues arguments to sort newest first.
	 */
	class DescendingTimeComparator() : Comparator<ChatMessageWithDeliveryInfo> {
		/**
		 * @return a negative integer, zero, or a positive integer as this object
		 *		   is less than, equal to, or greater than the specified object.
		 */
		override fun compare(first: ChatMessageWithDeliveryInfo, second: ChatMessageWithDeliveryInfo): Int {
			return compareValues(second.createdAt, first.createdAt)
		}
	}

	private fun putPlacement(
		map: MutableMap<String, MessagePlacement>,
		prevMessage: ChatMessageWithDeliveryInfo?,
		current: ChatMessageWithDeliveryInfo,
		nextMessage: ChatMessageWithDeliveryInfo?
	) {
		val prevInSameGroup = findSameGroupMessage(prevMessage, current)
		val nextInSameGroup = findSameGroupMessage(nextMessage, current)

		// A failed message always maps to PendingRequestsEvent, yet still counts as a neighbour.
		// For A1, A2 (failed), A3 from one account, A1 is FirstInGroup, A2 PendingRequestsEvent
		// and A3 LastInGroup. A message with no same-account neighbour also gets
		// PendingRequestsEvent.
		val value = when {
			(
				listOf(
					FailedToDeliverStatus.FAILED_TO_DELIVER
				).contains(current.deliveryInfo)
				) -> PendingRequestsEvent
			//For failure, there is no special grouping.
			prevInSameGroup != null || nextInSameGroup != null -> when {
				prevInSameGroup == null -> FirstInGroup
				nextInSameGroup == null -> LastInGroup
				else -> MiddleOfGroup
			}

			else -> PendingRequestsEvent
		}

		map.put(current.messageId, value)
	}

	private fun findSameGroupMessage(
		nextAdjacentMessage: ChatMessageWithDeliveryInfo?,
		centralMessage: ChatMessageWithDeliveryInfo
	): ChatMessageWithDeliveryInfo? {
		// Returns the neighbour, previous or next, only when it exists and has the same accountId;
		// otherwise null.
		return if (nextAdjacentMessage != null && nextAdjacentMessage.accountId == centralMessage.accountId
		) {
			nextAdjacentMessage
		} else {
			null
		}
	}
}
