package reply

import analytics.AnalyticsTracker
import app.support2.Failure
import app.support2.TruthResult
import app.usecase.groups.GetGroupRelationships
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * A tap on "reply". Replies in a group are open only to its members: for a truth posted in a
 * group the person's membership is looked up first; a member, or anyone replying to a truth
 * outside a group, goes to the composer with the truth to answer, anyone else gets the sheet that
 * offers to join the group.
 */
class HandleReplyIntent(
    private val getGroupRelationships: GetGroupRelationships,
    private val analytics: AnalyticsTracker,
) {
    suspend fun handleReply(
        statusId: String,
        groupId: String?,
        isLive: Boolean,
        onShowComposer: (String) -> Unit,
        onShowNonMemberSheet: () -> Unit,
    ): TruthResult<Unit> {
        if (groupId == null) {
            onShowComposer(statusId)
            return TruthResult(Unit)
        }
        val result = getGroupRelationships(listOf(groupId))
        // The membership could not be read: nothing opens, the caller shows the error.
        result.failureOf()?.let { return TruthResult(Failure(it)) }
        @Suppress("UNCHECKED_CAST")
        val relationship = (result.value as? List<GroupRelationship>)?.firstOrNull { it.id == groupId }
        if (relationship?.isMember == true) onShowComposer(statusId) else onShowNonMemberSheet()
        return TruthResult(Unit)
    }

    /** [handleReply] under the names the timeline view models call it by. */
    suspend fun handle(
        replyToId: String,
        groupId: String?,
        isLive: Boolean,
        navigateToCompose: (String) -> Unit,
        onShowJoinGroupSheet: () -> Unit,
    ): TruthResult<Unit> = handleReply(replyToId, groupId, isLive, navigateToCompose, onShowJoinGroupSheet)
}
