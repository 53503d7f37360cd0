/*
 * Feeds each search request from a flow into the model's truth search. A next-page request stops
 * after the next-page entry, so its query and flags go unused.
 */
package com.torletor.app.features.discover

import kotlinx.coroutines.flow.FlowCollector

class HashTagResultCollector(
    private val model: DiscoverViewModel
) : FlowCollector<DiscoverViewModel.SearchRequest> {
    override suspend fun emit(request: DiscoverViewModel.SearchRequest) {
        if (request.fetchNextPage) {
            model.searchTruthsNextPageEntry()
            return
        }
        model.searchTruthsEntry(
            request.query,
            request.isRefreshing,
            request.hideLoading
        )
    }
}
