/*
 * Bundles the five group use cases (join, leave, relationships, category listing and its next
 * page) so the suggested-groups screen receives them as one argument.
 */
package app.groups.suggested

import app.domain.groups.JoinGroup
import app.domain.groups.LeaveGroup
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.GetGroupsByCategory
import app.usecase.groups.GetGroupsByCategoryNext

class GroupEndpoints(
    val joinGroup: JoinGroup,
    val leaveGroup: LeaveGroup,
    val getGroupRelationships: GetGroupRelationships,
    val getGroupsByCategory: GetGroupsByCategory,
    val getGroupsByCategoryNext: GetGroupsByCategoryNext,
)
