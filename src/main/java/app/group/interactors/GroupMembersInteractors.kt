/*
 * Bundles the same five use cases as GroupManageMembersInteractors, with the loaders listed first.
 */
package app.group.interactors

import app.domain.groups.AssignModeratorRole
import app.domain.groups.BanGroupMember
import app.domain.groups.RemoveModeratorRole
import app.usecase.groups.GetGroupMembersNext
import app.usecase.groups.LoadGroupWithMembers

/**
 * The internal modifier makes this class visible only within its own module.
 */
internal data class GroupMembersInteractors(
    val loadGroupWithMembers: LoadGroupWithMembers,
    val getGroupMembersNext: GetGroupMembersNext,
    val removeModeratorRole: RemoveModeratorRole,
    val assignModeratorRole: AssignModeratorRole,
    val banGroupMember: BanGroupMember
)
