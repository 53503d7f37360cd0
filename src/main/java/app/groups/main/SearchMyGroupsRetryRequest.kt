/*
 * Wraps a call to getGroupsPage for the given query, returning an ApiCall to be run by the caller.
 */
package app.groups.main

import app.paging2.ApiCall
import app.paging2.PagedResponse
import com.torletor.core.data.models.groups.TruthGroup

class SearchMyGroupsRetryRequest(
    private val viewModel: GroupsViewModel,
    private val query: String,
) {
    suspend operator fun invoke(): ApiCall<PagedResponse<List<TruthGroup>>> {
        return viewModel.groupsApiService.getGroupsPage(query = query)
    }
}
