package app.accounts.follow

import relationships.UserRelationshipsCache
import app.support2.ApiResult

class ToggleFollowUser (
    private val follow: Follow,
    private val unFollow: UnFollow,
    private val relationshipsCache: UserRelationshipsCache
) {

    suspend operator fun invoke(id: String, notify: Boolean? = null): ApiResult<*> {
        val relations = relationshipsCache.getUserRelationships().value[id]
        // An id missing from the cache counts as not followed, so it gets followed.
        return if (relations?.following == true) {
            unFollow(id)
        } else {
            follow(id, notify)
        }
    }
}
