/*
 * Exposes the group cache's live map of groups as a StateFlow, reachable either by direct call or
 * by invoking the instance.
 */
package app.usecase.groups

import app.group.GroupDTO
import kotlinx.coroutines.flow.StateFlow
import app.group.GroupCache

class GetCurrentGroups(
    private val currentGroupsCache: GroupCache
) {

    fun getCurrentGroups(): StateFlow<Map<String, GroupDTO>> {
        return currentGroupsCache.groups
    }

    operator fun invoke(): StateFlow<Map<String, GroupDTO>> = getCurrentGroups()
}
