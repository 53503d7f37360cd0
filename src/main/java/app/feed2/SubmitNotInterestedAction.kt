/*
 * Maps the kind of item the user is not interested in to a NotInterestedReason, then sends it to
 * the repository with the account, status and group ids. request.undo is passed through as remove,
 * and no result is handled here.
 */
package app.feed2

import com.torletor.core.data.models.NotInterestedReason
import com.torletor.core.ui.timeline.intent.TruthIntent.NotInterestedInThisItem
import app.feed.items.GroupItemKind
import app.feed.items.ProfileItemKind

internal suspend fun submitNotInterested(
    request: NotInterestedInThisItem,
    viewModel: FeedViewModel,
) {
    // This when is used as a value, so it must be exhaustive over the reason types. A new item
    // kind needs its own reason branch here.
    val reasonEnum = when (request.reason) {
        is GroupItemKind ->
            NotInterestedReason.NOT_INTERESTED_IN_GROUP
        is ProfileItemKind ->
            NotInterestedReason.NOT_INTERESTED_IN_PROFILE
    }

    viewModel.repository.notInterested(
        accountId = request.accountId,
        statusId = request.statusId,
        groupId = request.groupId,
        reason = reasonEnum,
        remove = request.undo,
    )
}
