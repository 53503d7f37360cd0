/*
 * Wraps the suggested-groups request as a suspend function object. Invoking it takes no arguments
 * and returns the ApiFlow from the repository's groups API service.
 */
package app.data.repository

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.groups.TruthGroup

internal class FetchSuggestedGroupsAvatarsLambda(private val repository: GroupsRepository) : suspend () -> ApiFlow<PagedResponse<List<TruthGroup>>> {
    override suspend fun invoke(): ApiFlow<PagedResponse<List<TruthGroup>>> {
        return repository.groupsApiService.getSuggestedGroups()
    }
}
