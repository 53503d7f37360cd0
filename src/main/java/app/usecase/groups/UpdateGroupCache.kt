/*
 * Stores a group DTO in the shared group cache through putGroup.
 */
package app.usecase.groups

import app.group.GroupCache
import app.group.GroupDTO as GroupDto

class UpdateGroupCache(
    private val currentGroupsCache: GroupCache
) {
    fun updateGroup(groupDTO: GroupDto) {
        currentGroupsCache.putGroup(groupDTO)
    }
}
