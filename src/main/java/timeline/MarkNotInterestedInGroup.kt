/*
 * Switches a group's recommendations on or off. When isInterested is true the group is
 * unsuppressed; otherwise it is suppressed, citing the given post. Either way, every stored feed
 * item then passes through FlagSwitchInvoker with variant 0. The companion's applyGroupUpdate
 * applies the change to one stored item through applyFeedReason, targeting the post and group.
 */
package timeline

import app.feed.items.FeedItemKind
import app.chat.model.Identified
import app.support2.TruthResult

internal class MarkNotInterestedInGroup(
    private val isInterested: Boolean,
    private val repo: TimelineRepository,
    private val groupId: String,
    private val postId: String,
    private val kind: FeedItemKind,
) {
    suspend operator fun invoke(): TruthResult {
        val result = if (isInterested) {
            repo.unsuppressGroupRecommendation(groupId)
        } else {
            repo.suppressGroupRecommendation(groupId, postId)
        }
        // The local items are rewritten whatever the server call returned, because the result is
        // not inspected before this step. That result is passed back unchanged.
        repo.transformAllItems(
            FlagSwitchInvoker(
                repo = repo,
                postId = postId,
                groupId = groupId,
                kind = kind,
                isInterested = isInterested,
                variant = 0,
            ),
        )
        return result
    }

    companion object {
        fun applyGroupUpdate(
            repo: TimelineRepository,
            postId: String,
            groupId: String,
            kind: FeedItemKind,
            isInterested: Boolean,
            storedItem: Identified,
        ): Identified {
            return repo.applyFeedReason(
                item = storedItem,
                targetPostId = postId,
                targetAccountId = "",
                targetGroupId = groupId,
                postHandlingType = kind,
                unsuppress = isInterested,
            )
        }
    }
}
