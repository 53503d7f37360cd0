/*
 * Group membership and moderation changes as a closed set of events. The first four carry only the
 * group id, and the rest also carry the account acted on.
 */
package app.data

sealed class GroupEvent {
    data class JoinedGroup(val groupId: String) : GroupEvent()

    data class RequestedGroupAccess(val groupId: String) : GroupEvent()

    data class CancelledGroupRequest(val groupId: String) : GroupEvent()

    data class LeftGroup(val groupId: String) : GroupEvent()

    data class PromoteUser(val groupId: String, val accountId: String) : GroupEvent()

    data class DemoteUser(val groupId: String, val accountId: String) : GroupEvent()

    data class BannedUser(val groupId: String, val accountId: String) : GroupEvent()

    data class UnBannedUser(val groupId: String, val accountId: String) : GroupEvent()
}
