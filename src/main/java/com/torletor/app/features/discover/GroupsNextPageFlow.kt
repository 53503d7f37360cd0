package com.torletor.app.features.discover

import calls.ViewModelScope

internal class GroupsNextPageFlow(
    private val model: DiscoverViewModel,
    private val query: String,
) {
    // Fetch the next page of group search results and surface any errors
    suspend fun runSearch(scope: ViewModelScope) {
        // Registered before the await so a failed fetch reaches this handler.
        scope.onError { HandleGroupsNextPageError(model).handleSearchError(it) }
        val result = scope.await { FetchGroupsPage(model, query).fetch() }
        // Runs after the await and applies only a successful result.
        scope.onSuccess { ApplyGroupsNextPage(model, scope, result).apply() }
    }
}
