package app.group.interactors

import app.usecase.groups.GetGroupRelationships

/**
 * The one use case the simple group lists (muted groups and the like) call: the relationship of
 * the current account to each listed group.
 */
data class SimpleGroupListInteractors(
    val getGroupRelationships: GetGroupRelationships,
)
