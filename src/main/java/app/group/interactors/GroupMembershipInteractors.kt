package app.group.interactors

import app.usecase.groups.CreateGroup
import app.usecase.groups.GetGroup
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroup

/**
 * equals holds only when all four dependencies compare equal.
 */
data class GroupMembershipInteractors(
    val getGroup: GetGroup,
    val getGroupRelationships: GetGroupRelationships,
    val createGroup: CreateGroup,
    val updateGroup: UpdateGroup
) {
    /** The group and relationship use cases, under the names the membership step reads. */
    val group: GetGroup get() = getGroup
    val groupRelationships: GetGroupRelationships get() = getGroupRelationships
}
