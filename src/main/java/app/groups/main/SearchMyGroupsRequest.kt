/*
 * Wraps one call to getGroupsNextPage for the given query, returning the ApiCall for the caller to
 * run.
 */
package app.groups.main

import app.paging2.ApiCall
import app.paging2.PagedResponse
import com.torletor.core.data.models.groups.TruthGroup

class SearchMyGroupsRequest(
    private val viewModel: GroupsViewModel,
    private val query: String,
) {
    suspend operator fun invoke(): ApiCall<PagedResponse<List<TruthGroup>>> {
        return viewModel.groupsApiService.getGroupsNextPage(query)
    }
}
