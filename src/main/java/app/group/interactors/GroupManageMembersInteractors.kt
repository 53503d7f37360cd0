/*
 * Packs five use cases, for moderator roles, banning and member loading and paging, into one
 * immutable value.
 */
package app.group.interactors

import app.domain.groups.AssignModeratorRole
import app.domain.groups.BanGroupMember
import app.domain.groups.RemoveModeratorRole
import app.usecase.groups.GetGroupMembersNext
import app.usecase.groups.LoadGroupWithMembers

/**
 * Holds the same field types as GroupMembersInteractors but in a different order, so positional
 * constructor calls do not carry over between them.
 */
data class GroupManageMembersInteractors(
    val removeModeratorRole: RemoveModeratorRole,
    val assignModeratorRole: AssignModeratorRole,
    val banGroupMember: BanGroupMember,
    val loadGroupWithMembers: LoadGroupWithMembers,
    val getGroupMembersNext: GetGroupMembersNext
)
