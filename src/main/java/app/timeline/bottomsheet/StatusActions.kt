/*
 * Gathers nineteen constructor-injected use cases that work on statuses, groups and accounts into
 * one holder, so consumers depend on a single object. It keeps no state and runs no logic of its
 * own. Callers holding a StatusActions can invoke the use cases declared as public vals. The
 * private ones are reachable only from code inside this class.
 */
package app.timeline.bottomsheet

import app.domain.groups.AssignModeratorRole
import app.domain.groups.BanGroupMember
import app.domain.groups.GroupOpener
import app.domain.groups.JoinGroup
import app.domain.groups.LeaveGroup
import app.domain.groups.RejectPendingMember
import app.domain.groups.RemoveModeratorRole
import app.domain.groups.ToggleMuteGroup
import app.domain.groups.UnbanGroupMember as UnbanGroupMembers
import app.accounts.follow.ToggleFollowUser
import app.mute.ToggleMuteUser
import app.usecase.accounts2.ToggleBlockAccount
import app.usecase.status.DeleteGroupStatusAsOwner
import app.usecase.status.DeleteStatus
import app.usecase.status.IsStatusUnavailable
import app.usecase.status.NotInterestedInThisItem
import app.usecase.status.TogglePinStatus
import app.usecase.status.TogglePinStatusToGroup
import app.usecase.status.ToggleMuteConversation

class StatusActions(
    private val confirmStatusInCache: IsStatusUnavailable,
    val banGroupMember: BanGroupMember,
    private val rejectPendingMember: RejectPendingMember,
    private val joinGroup: JoinGroup,
    private val leaveGroup: LeaveGroup,
    private val manageGroup: GroupOpener,
    val toggleMuteGroup: ToggleMuteGroup,
    private val assignModeratorRole: AssignModeratorRole,
    private val removeModeratorRole: RemoveModeratorRole,
    private val unbanGroupMember: UnbanGroupMembers,
    val togglePinStatus: TogglePinStatus,
    val togglePinStatusToGroup: TogglePinStatusToGroup,
    val toggleMuteConversation: ToggleMuteConversation,
    val deleteGroupStatusAsOwner: DeleteGroupStatusAsOwner,
    val deleteStatus: DeleteStatus,
    val notInterestedInThisItem: NotInterestedInThisItem,
    val toggleBlockAccount: ToggleBlockAccount,
    val toggleMuteAccount: ToggleMuteUser,
    val toggleFollowUser: ToggleFollowUser,
)
