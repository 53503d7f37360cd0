package app.usecase.groups

import app.group.GroupCache

/**
 * Reads only the in-memory group cache and does not suspend.
 */
class GetCurrentGroup constructor(private val currentGroupsCache: GroupCache) {
    operator fun invoke(groupId: String) = currentGroupsCache.getGroup(groupId)

    /** [invoke], as the non-member sheet reads it. */
    fun get(groupId: String) = invoke(groupId)
}
