/*
 * Packs four use cases, for moderator role changes and for loading and paging group members, into
 * one immutable value.
 */
package app.group.interactors

import app.domain.groups.AssignModeratorRole
import app.domain.groups.RemoveModeratorRole
import app.usecase.groups.GetGroupMembersNext
import app.usecase.groups.LoadGroupWithMembers

/**
 * Equality and copy cover all four fields.
 */
data class GroupManageAdminsInteractors(
    val removeModeratorRole: RemoveModeratorRole,
    val assignModeratorRole: AssignModeratorRole,
    val loadGroupWithMembers: LoadGroupWithMembers,
    val getGroupMembersNext: GetGroupMembersNext
)
