/*
 * Supplies the request that callSync runs during unmuting. Invoking it returns the ApiFlow from
 * the groups API service's getRelationship call for the stored groupId.
 */
package app.data.repository

import com.torletor.core.data.models.groups.GroupRelationship
import app.paging2.ApiFlow

internal class UnmuteGroupRelationshipLambda(
    private val repository: GroupsRepository,
    private val groupId: String
) : suspend () -> ApiFlow<GroupRelationship> {
    override suspend fun invoke(): ApiFlow<GroupRelationship> {
        return repository.groupsApiService.getRelationship(groupId)
    }
}
