/*
 * Holds four group use cases, for rejecting a pending member, joining, leaving and reading
 * relationships, with no logic of its own.
 */
package app.group.interactors

import app.domain.groups.JoinGroup
import app.domain.groups.LeaveGroup
import app.domain.groups.RejectPendingMember
import app.usecase.groups.GetGroupRelationships

data class JoinGroupsInteractors(
    val rejectPendingMember: RejectPendingMember,
    val joinGroup: JoinGroup,
    val leaveGroup: LeaveGroup,
    val getGroupRelationships: GetGroupRelationships
)
