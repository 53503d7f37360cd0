/*
 * A sealed set of group moderation requests that each carry a group id, so a when expression over
 * them can be exhaustive.
 */
package app.groups.actions

import com.torletor.core.data.models.groups.GroupMembership

sealed class GroupModerationAction {
    data class BanUser(val groupId: String, val accountId: String, val acct: String) : GroupModerationAction()
    /**
     * Mute is the one case with no account target, only the group's display name.
     */
    data class Mute(val groupId: String, val groupDisplayName: String) : GroupModerationAction()
    data class ToggleAdminRole(
        val groupId: String,
        val groupMembership: GroupMembership,
        val accountId: String
    ) :
        GroupModerationAction()
}
