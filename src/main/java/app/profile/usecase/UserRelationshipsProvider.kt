/*
 * Exposes the user relationships cache's relationships flow without any changes.
 */
package app.profile.usecase

import relationships.UserRelationshipsCache

class UserRelationshipsProvider(
    private val userRelationshipsCache: UserRelationshipsCache,
) {
    fun getUserRelationships() = userRelationshipsCache.relationshipsFlow
}
