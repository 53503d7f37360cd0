/*
 * Wires a load-more request into a ViewModelScope. It registers LoadMoreErrorHandler, runs
 * LoadMoreFetcher with the query, then registers LoadMoreAppender for the returned page.
 */
package com.torletor.app.features.groups.main

import apicalls.ViewModelScope

internal class LoadMoreCollector(
    private val model: GroupsViewModel,
    private val query: String
) {
    suspend fun collectFlow(scope: ViewModelScope) {
        with(scope) {
            onError(LoadMoreErrorHandler(model)::handleResult)
            execute(LoadMoreFetcher(model, query)::fetch).also { page ->
                onSuccess(LoadMoreAppender(page, model)::append)
            }
        }
    }
}
