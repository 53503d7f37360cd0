/*
 * Account version of the group toggle. isInterested selects unsuppressing the account, while false
 * suppresses it for the given post. All stored items are then rewritten through FlagSwitchInvoker,
 * and applyProfileUpdate changes a single item through applyFeedReason, targeting the post and the
 * account with no group.
 */
package timeline

import app.feed.items.FeedItemKind
import app.chat.model.Identified
import app.support2.TruthResult

internal class MarkNotInterestedInProfile(
    private val isInterested: Boolean,
    private val repo: TimelineRepository,
    private val accountId: String,
    private val postId: String,
    private val kind: FeedItemKind,
) {
    suspend operator fun invoke(): TruthResult {
        val result = if (isInterested) {
            repo.unsuppressAccountRecommendation(accountId)
        } else {
            repo.suppressAccountRecommendation(accountId, postId)
        }
        // The account id goes into FlagSwitchInvoker's groupId parameter. The only thing that sets
        // this call apart from the group case, where that parameter holds a group id, is variant
        // 1.
        repo.transformAllItems(
            FlagSwitchInvoker(
                repo = repo,
                postId = postId,
                groupId = accountId,
                kind = kind,
                isInterested = isInterested,
                variant = 1,
            ),
        )
        return result
    }

    companion object {
        fun applyProfileUpdate(
            repo: TimelineRepository,
            postId: String,
            accountId: String,
            kind: FeedItemKind,
            isInterested: Boolean,
            storedItem: Identified,
        ): Identified {
            return repo.applyFeedReason(
                item = storedItem,
                targetPostId = postId,
                targetAccountId = accountId,
                targetGroupId = null,
                postHandlingType = kind,
                unsuppress = isInterested,
            )
        }
    }
}
