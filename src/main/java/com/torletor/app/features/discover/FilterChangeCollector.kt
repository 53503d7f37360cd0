package com.torletor.app.features.discover

import kotlinx.coroutines.flow.FlowCollector

internal class FilterChangeCollector(private val model: DiscoverViewModel) : FlowCollector<DiscoverViewModel.SearchRequest> {
    // Route each request to a next-page fetch or a fresh search
    override suspend fun emit(searchRequest: DiscoverViewModel.SearchRequest) {
        // On a next-page request, query, isRefreshing and hideLoading are not used.
        if (searchRequest.fetchNextPage) {
            model.searchGroupsNextPageEntry()
        } else {
            model.searchGroupsEntry(searchRequest.query, searchRequest.isRefreshing, searchRequest.hideLoading)
        }
    }
}
