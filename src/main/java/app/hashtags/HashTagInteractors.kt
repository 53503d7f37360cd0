/*
 * Bundles UpdateGroupCache and GetGroupRelationships so both pass around as one value.
 */
package app.hashtags

import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache

data class HashTagInteractors(
    val updateGroupCache: UpdateGroupCache,
    val getGroupRelationships: GetGroupRelationships
)
