/*
 * Feeds each search request from a flow into the model's trend search. A next-page request returns
 * after the next-page entry and skips the query and flags.
 */
package com.torletor.app.features.discover

import kotlinx.coroutines.flow.FlowCollector

class TrendResultCollector(
    private val model: DiscoverViewModel
) : FlowCollector<DiscoverViewModel.SearchRequest> {
    override suspend fun emit(request: DiscoverViewModel.SearchRequest) {
        if (request.fetchNextPage) {
            model.searchTrendsNextPageEntry()
            return
        }
        model.searchTrendsEntry(
            request.query,
            request.isRefreshing,
            request.hideLoading
        )
    }
}
