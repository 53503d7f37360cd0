/*
 * Gathers six group use cases into one immutable holder: a tag timeline, relationships, a cache
 * update, and join, leave and pending-member rejection.
 */
package app.group.interactors

import app.domain.groups.JoinGroup
import app.domain.groups.LeaveGroup
import app.domain.groups.RejectPendingMember
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.GetGroupTagsTimeline
import app.usecase.groups.UpdateGroupCache

/**
 * Declaration order sets the positional constructor order and the componentN functions.
 */
data class GroupHashTagTruthsInteractors(
    val getGroupTagsTimeline: GetGroupTagsTimeline,
    val getGroupRelationships: GetGroupRelationships,
    val updateGroupCache: UpdateGroupCache,
    val joinGroup: JoinGroup,
    val leaveGroup: LeaveGroup,
    val rejectPendingMember: RejectPendingMember
)
