/*
 * Groups two use case instances into one immutable value that is passed around as a unit.
 */
package app.group.interactors

import app.domain.groups.ToggleMuteGroup
import app.usecase.groups.GetGroupRelationships

/**
 * As a data class, equality and hashing compare the two fields.
 */
data class EditGroupsFeedInteractors(
    val getGroupRelationships: GetGroupRelationships,
    val toggleMuteGroup: ToggleMuteGroup
)
