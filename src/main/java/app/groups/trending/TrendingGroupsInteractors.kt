/*
 * Groups the group use cases the trending view model uses; only the relationships lookup is
 * public.
 */
package app.groups.trending

import app.domain.groups.JoinGroup
import app.domain.groups.LeaveGroup
import app.usecase.groups.GetGroupRelationships

class TrendingGroupsInteractors(
    private val joinGroup: JoinGroup,
    private val leaveGroup: LeaveGroup,
    val getGroupRelationships: GetGroupRelationships
)
