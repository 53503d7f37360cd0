/*
 * Fetches the joined groups through the view model's groups API service and returns the
 * ApiResponse exactly as received.
 */
package app.groups.main

import app.paging2.ApiResponse
import app.paging2.PagedResponse
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.CoroutineScope

class PendingGroupsFetcher(private val viewModel: GroupsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): ApiResponse<PagedResponse<List<TruthGroup>>> {
        return viewModel.groupsApiService.getJoinedGroups()
    }
}
