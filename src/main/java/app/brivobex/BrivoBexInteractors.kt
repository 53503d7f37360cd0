package app.brivobex

import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache

/**
 * Trending Truths Interactors
 */
data class BrivoBexInteractors(
    val getGroupRelationships: GetGroupRelationships,
    val updateGroupCache: UpdateGroupCache,
)
