package app.group.interactors

import app.domain.groups.AssignModeratorRole
import app.domain.groups.BanGroupMember
import app.domain.groups.GroupOpener
import app.domain.groups.JoinGroup
import app.domain.groups.LeaveGroup
import app.domain.groups.RejectPendingMember
import app.domain.groups.RemoveModeratorRole
import app.domain.groups.ToggleMuteGroup
import app.timeline.TimelineFetcher
import app.usecase.groups.FetchGroupTimeline
import app.usecase.groups.FetchGroupTimelineNext
import app.usecase.groups.GetGroup
import app.usecase.groups.GetGroupMediaTimeline
import app.usecase.groups.GetGroupMediaTimelineNext
import app.usecase.groups.GetGroupMembersNext
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.GetGroupTrendingTags
import app.usecase.groups.GetGroupTrendingTagsNext
import app.usecase.groups.LoadGroupWithMembers
import app.usecase.groups.LookupGroup
import app.usecase.groups.UpdateGroupCache
import app.usecase.groups.UpdateGroupTag
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.TruthGroup
import app.group.GroupDTO as GroupDto

/**
 * Bundles the group profile use cases into one constructor argument. As a data class it gets
 * equals, hashCode, copy and componentN over all twenty-two properties in declaration order, so
 * reordering parameters changes what destructuring binds. Callers see property names, not types:
 * manageGroup holds a GroupOpener and getTimelineById a TimelineFetcher.
 */
data class GroupProfileInteractors(
    val getGroupRelationships: GetGroupRelationships,
    val lookupGroup: LookupGroup,
    val getGroup: GetGroup,
    val loadGroupWithMembers: LoadGroupWithMembers,
    val getGroupMembersNext: GetGroupMembersNext,
    val rejectPendingMember: RejectPendingMember,
    val removeModeratorRole: RemoveModeratorRole,
    val assignModeratorRole: AssignModeratorRole,
    val banGroupMember: BanGroupMember,
    val updateGroupCache: UpdateGroupCache,
    val toggleMuteGroup: ToggleMuteGroup,
    val leaveGroup: LeaveGroup,
    val joinGroup: JoinGroup,
    val manageGroup: GroupOpener,
    val fetchGroupTimeline: FetchGroupTimeline,
    val fetchGroupTimelineNext: FetchGroupTimelineNext,
    val getTimelineById: TimelineFetcher,
    val getGroupMediaTimeline: GetGroupMediaTimeline,
    val getGroupMediaTimelineNext: GetGroupMediaTimelineNext,
    val getGroupTrendingTags: GetGroupTrendingTags,
    val getGroupTrendingTagsNext: GetGroupTrendingTagsNext,
    val updateGroupTag: UpdateGroupTag
) {
    /** The stored group timeline (the first page and the next ones land under [timelineId]). */
    fun timelineEvents(timelineId: String) = getTimelineById.observeTimeline(timelineId)

    /** Keeps a group seen in a truth in the group cache. */
    fun cacheGroup(group: GroupDto) = updateGroupCache.updateGroup(group)

    /** Stores the group and opens its management screen. */
    fun storeGroup(group: TruthGroup) = manageGroup.openGroup(group)

    /** Turns the group's notifications on or off (a join with the notify flag, as the server takes it). */
    suspend fun updateGroupNotifications(groupId: String, notify: Boolean?) = joinGroup(groupId, notify)

    /** Gives the members the role: a moderator role is assigned, the plain member role removes theirs. */
    suspend fun updateMemberRole(groupId: String, role: GroupRole, ids: List<String>) =
        if (role == GroupRole.User) removeModeratorRole(groupId, role, ids) else assignModeratorRole(groupId, role, ids)
}
