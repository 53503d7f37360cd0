/*
 * Wires a group search into a ViewModelScope. It registers the search error handler, runs the
 * request with the query, then registers a success handler built from the returned page.
 */
package com.torletor.app.features.groups.main

import apicalls.ViewModelScope

internal class SearchGroupsCollector(
    private val model: GroupsViewModel,
    private val query: String
) {
    suspend fun collectFlow(scope: ViewModelScope) {
        with(scope) {
            onError(SearchFindGroupsErrorHandler(model))
            // Unlike LoadMoreCollector, this passes handler objects rather than method references.
            execute(SearchFindGroupsRequest(model, query)).also { page ->
                onSuccess(SearchFindGroupsSuccess(model, page))
            }
        }
    }
}
