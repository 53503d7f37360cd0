/*
 * Writes a group's set of member avatars into the shared group cache, keyed by group id.
 */
package app.usecase.groups

import app.group.GroupCache

class SetGroupMembersAvatars(
    private val currentGroupsCache: GroupCache
) {
    fun setMembersAvatars(groupId: String, groupMembersAvatars: Set<String>) {
        currentGroupsCache.updateGroupAvatars(groupId, groupMembersAvatars)
    }
}
