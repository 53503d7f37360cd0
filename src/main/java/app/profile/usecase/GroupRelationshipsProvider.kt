/*
 * Exposes the group relationship store's relationships flow without any changes.
 */
package app.profile.usecase

import app.groups.GroupRelationshipStore

class GroupRelationshipsProvider(
    private val groupRelationshipsCache: GroupRelationshipStore,
) {
    fun getGroupRelationships() = groupRelationshipsCache.relationshipsFlow
}
