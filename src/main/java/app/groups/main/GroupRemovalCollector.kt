/*
 * Passes each search request to the view model's find-groups search, copying its query, refresh,
 * loading and next-page flags unchanged.
 */
package app.groups.main

import app.query.SearchRequest
import kotlinx.coroutines.flow.FlowCollector

internal class GroupRemovalCollector(
    private val viewModel: GroupsViewModel
) : FlowCollector<SearchRequest> {
    override suspend fun emit(value: SearchRequest) = onSearchUpdate(value)

    suspend fun onSearchUpdate(event: SearchRequest) {
        viewModel.searchFindGroupsSuspend(
            query = event.query,
            isRefreshing = event.isRefreshing,
            hideLoading = event.hideLoading,
            fetchNextPage = event.fetchNextPage
        )
    }
}
