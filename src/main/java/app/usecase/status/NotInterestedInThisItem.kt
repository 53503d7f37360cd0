/*
 * Routes a not-interested action on a feed item to the timeline repository, either by group or by
 * profile depending on the reason, with isUndoing passed on as the undo flag.
 */
package app.usecase.status

import app.feed.items.FeedItemKind
import app.feed.items.GroupItemKind
import app.feed.items.ProfileItemKind
import timeline.TimelineRepository

class NotInterestedInThisItem(private val timelineRepository: TimelineRepository) {
    suspend operator fun invoke(
        accountId: String,
        statusId: String,
        groupId: String?,
        reason: FeedItemKind,
        isUndoing: Boolean
    ) {
        // A group reason with a null groupId, or any other reason, makes no repository call.
        if (groupId != null && reason == GroupItemKind) {
            timelineRepository.markNotInterestedInGroup(
                groupId = groupId,
                itemId = statusId,
                reason = reason,
                undo = isUndoing
            )
        } else if (reason == ProfileItemKind) {
            timelineRepository.markNotInterestedInProfile(
                accountId = accountId,
                itemId = statusId,
                reason = reason,
                undo = isUndoing
            )
        }
    }
}
