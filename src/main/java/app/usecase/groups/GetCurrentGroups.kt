package app.usecase.groups

import app.flow.AccountFlow
import app.group.GroupCache

class GetCurrentGroups(
    private val currentGroupsCache: GroupCache
) {

    /**
     * Returns the cache's flow as is, with no network fetch.
     */
    fun getCurrentGroups(): AccountFlow {
        return currentGroupsCache.getGroups()
    }
}
