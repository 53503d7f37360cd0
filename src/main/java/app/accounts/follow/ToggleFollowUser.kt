/*
 * Flips an account's follow state, choosing unfollow or follow from the cached relationship for
 * that id.
 */
package app.accounts.follow

import relationships.UserRelationshipsCache
import app.support2.TruthResult as ApiResult

class ToggleFollowUser (
    private val follow: FollowUser,
    private val unFollow: UnFollowUser,
    private val relationshipsCache: UserRelationshipsCache
) {

    suspend operator fun invoke(id: String, notify: Boolean? = null): ApiResult<*> {
        val relations = relationshipsCache.userRelationships.value[id]
        // No cache entry, or a following flag that is false or null, counts as not followed, so
        // follow runs.
        return if (relations?.following == true) {
            unFollow(id)
        } else {
            follow(id, notify)
        }
    }
}
