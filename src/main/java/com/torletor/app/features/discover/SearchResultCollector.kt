/*
 * Feeds each search request from a flow into the model's profile search. Next-page requests call
 * only the next-page entry, and other requests pass on the query and flags.
 */
package com.torletor.app.features.discover

import kotlinx.coroutines.flow.FlowCollector

class SearchResultCollector(
    private val model: DiscoverViewModel
) : FlowCollector<DiscoverViewModel.SearchRequest> {
    override suspend fun emit(request: DiscoverViewModel.SearchRequest) {
        if (request.fetchNextPage) {
            model.searchProfilesNextPageEntry()
            return
        }
        model.searchProfilesEntry(
            request.query,
            request.isRefreshing,
            request.hideLoading
        )
    }
}
