/*
 * Runs one profile search for a query, sending the fetched result to searchSuccessHandler and any
 * ApiError to searchErrorHandler.
 */
package app.discover

import app.api.deferred.ApiCalls

/**
 * Performs the search query
 */
private suspend fun DiscoverViewModel.searchProfilesFlowJob(query: String) {
    ApiCalls.callSync {
        onError { searchErrorHandler(it.error) }

        val result = callSync { searchResultFetcher(query) }

        onSuccess {
          searchSuccessHandler(result)
        }

    }
}
