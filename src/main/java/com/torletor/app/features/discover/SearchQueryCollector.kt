package com.torletor.app.features.discover

import kotlinx.coroutines.flow.FlowCollector

internal class SearchQueryCollector(private val model: DiscoverViewModel) : FlowCollector<String> {
    // Trigger searches for each tab (groups, truths, hashtags, accounts) using the query
    override suspend fun emit(searchQuery: String) {
        // All four tabs refresh for every emitted query, in this order, even when the query
        // repeats.
        model.showGroupsSearch(searchQuery, isRefreshTriggered = true)
        model.showTruthsSearch(searchQuery, isRefreshTriggered = true)
        model.showHashtagsSearch(searchQuery, isRefreshTriggered = true)
        model.showAccountsSearch(searchQuery, isRefreshTriggered = true)
    }
}
