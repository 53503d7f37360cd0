package app.group.interactors

import app.usecase.groups.CreateGroup
import app.usecase.groups.GetGroup
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroup

/**
 * equals holds only when all four dependencies compare equal.
 */
internal data class GroupMembershipInteractors(
    val getGroup: GetGroup,
    val getGroupRelationships: GetGroupRelationships,
    val createGroup: CreateGroup,
    val updateGroup: UpdateGroup
)
