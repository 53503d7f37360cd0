/*
 * Fetches the next page of suggestions for a query inside a ViewModelScope and hands the fetched
 * page to SuggestionsUpdater.
 */
package com.torletor.app.features.discover

import apicall.ViewModelScope

class NextPageCollector(
    private val model: DiscoverViewModel,
    private val query: String
) {

    suspend fun collect(scope: ViewModelScope) {
        // Failures go to SearchProfilesErrorHandler, which marks the search state FAILED and then
        // shows the error.
        scope.onError {
            SearchProfilesErrorHandler(model).handleError(it)
        }
        val nextPage = scope.apiCall {
            SuggestionsFetcher(model, query)()
        }

        scope.onSuccess {
            SuggestionsUpdater(model, nextPage)()
        }
    }
}
