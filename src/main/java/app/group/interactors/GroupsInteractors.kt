/*
 * Gathers the group use cases for creating, saving and updating a group, moderating and banning
 * members, handling pending requests, joining and leaving, member and tag reads, video attachment
 * registration and categories into one holder with no logic of its own. Callers take a use case
 * from its property and invoke it directly. The import renames the domain class UnbanGroupMember
 * to UnbanGroupMembers, so the unbanGroupMember property still holds that same domain type. Member
 * and pending-member reads come in pairs, a plain use case and a Next one.
 */
package app.group.interactors

import app.domain.groups.AssignModeratorRole
import app.domain.groups.BanGroupMember
import app.domain.groups.JoinGroup
import app.domain.groups.LeaveGroup
import app.domain.groups.RejectPendingMember
import app.domain.groups.RemoveModeratorRole
import app.domain.groups.UnbanGroupMember as UnbanGroupMembers
import app.usecase.groups.AcceptPendingMember
import app.usecase.groups.CreateGroup
import app.usecase.groups.GetGroup
import app.usecase.groups.GetGroupCategories
import app.usecase.groups.GetGroupMembers
import app.usecase.groups.GetGroupMembersNext
import app.usecase.groups.GetGroupPendingMembers
import app.usecase.groups.GetGroupPendingMembersNext
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.GetGroupTagsTimeline
import app.usecase.groups.GetGroupsByCategory
import app.usecase.groups.LoadGroupWithMembers
import app.usecase.groups.LookupGroup
import app.usecase.groups.SaveGroup
import app.usecase.groups.UpdateGroup
import app.usecase.groups.UpdateGroupCache
import app.usecase.status.VideoAttachmentRegistrar

/**
 * As a data class it gets equals, hashCode, toString and copy over all twenty-four properties, so
 * two holders are equal only when every use case in them is equal.
 */
data class GroupsInteractors(
    val createGroupCache: SaveGroup,
    val createGroup: CreateGroup,
    val updateGroup: UpdateGroup,
    val getGroup: GetGroup,
    val assignModeratorRole: AssignModeratorRole,
    val removeModeratorRole: RemoveModeratorRole,
    val banGroupMember: BanGroupMember,
    val unbanGroupMember: UnbanGroupMembers,
    val acceptPendingMember: AcceptPendingMember,
    val rejectPendingMember: RejectPendingMember,
    val getGroupRelationships: GetGroupRelationships,
    val getGroupPendingMembers: GetGroupPendingMembers,
    val getGroupPendingMembersNext: GetGroupPendingMembersNext,
    val lookupGroup: LookupGroup,
    val getGroupMembers: GetGroupMembers,
    val getGroupMembersNext: GetGroupMembersNext,
    val getGroupTagsTimeline: GetGroupTagsTimeline,
    val loadGroupWithMembers: LoadGroupWithMembers,
    val joinGroup: JoinGroup,
    val leaveGroup: LeaveGroup,
    val registerVideoAttachments: VideoAttachmentRegistrar,
    val updateGroupCache: UpdateGroupCache,
    val getGroupCategories: GetGroupCategories,
    val getGroupsByCategory: GetGroupsByCategory
)
