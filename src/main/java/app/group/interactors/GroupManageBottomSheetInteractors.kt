/*
 * Packs five group use cases into one immutable value: moderator role changes, banning, and two
 * member-loading dependencies.
 */
package app.group.interactors

import app.domain.groups.AssignModeratorRole
import app.domain.groups.BanGroupMember
import app.domain.groups.RemoveModeratorRole
import app.usecase.groups.LoadGroupWithMembers
import app.usecase.groups.GetGroupsStream as LoadGroupWithMembersCache

/**
 * The first field's type is GetGroupsStream, imported under the alias LoadGroupWithMembersCache,
 * so it is a different type from loadGroupWithMembers.
 */
data class GroupManageBottomSheetInteractors(
    val loadGroupWithMembersCache: LoadGroupWithMembersCache,
    val removeModeratorRole: RemoveModeratorRole,
    val assignModeratorRole: AssignModeratorRole,
    val banGroupMember: BanGroupMember,
    val loadGroupWithMembers: LoadGroupWithMembers
)
