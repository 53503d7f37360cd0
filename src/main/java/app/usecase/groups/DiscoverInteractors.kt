/*
 * Groups the two relationship use cases and the cache updater so they can be injected as one
 * value.
 */
package app.usecase.groups

import app.usecase.accounts.GetUserRelationships

data class DiscoverInteractors(
    val getUserRelationships: GetUserRelationships,
    val getGroupRelationships: GetGroupRelationships,
    val updateGroupCache: UpdateGroupCache,
)
