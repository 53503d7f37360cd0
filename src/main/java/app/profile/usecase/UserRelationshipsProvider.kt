package app.profile.usecase

import app.accounts.UserRelationshipsCache

class UserRelationshipsProvider(
    private val userRelationshipsCache: UserRelationshipsCache,
) {
    /**
     * Returns the cache's relationship flow unchanged.
     */
    fun getUserRelationships() = userRelationshipsCache.getRelationshipsFlow()
}
