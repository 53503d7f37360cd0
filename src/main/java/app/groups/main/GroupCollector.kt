/*
 * Passes each search request from a flow to the view model's my-groups search, copying its query,
 * refresh, loading and next-page flags unchanged.
 */
package app.groups.main

import app.query.SearchRequest
import kotlinx.coroutines.flow.FlowCollector

internal class GroupCollector(
    private val viewModel: GroupsViewModel
) : FlowCollector<SearchRequest> {
    override suspend fun emit(value: SearchRequest) = onGroupUpdate(value)

    suspend fun onGroupUpdate(event: SearchRequest) {
        viewModel.searchMyGroupsSuspend(
            query = event.query,
            isRefreshing = event.isRefreshing,
            hideLoading = event.hideLoading,
            fetchNextPage = event.fetchNextPage
        )
    }
}
