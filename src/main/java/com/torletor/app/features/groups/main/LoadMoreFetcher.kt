/*
 * Forwards the load-more request for the query to the view state.
 */
package com.torletor.app.features.groups.main

internal class LoadMoreFetcher(
    private val model: GroupsViewModel,
    private val query: String
) {
    suspend fun fetch() = model.viewState.loadMoreTruths(query)
}
