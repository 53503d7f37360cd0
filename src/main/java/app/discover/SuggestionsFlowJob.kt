/*
 * Loads one page of profile suggestions, sending the result to suggestionsSuccessHandler and any
 * ApiError to suggestionsErrorHandler.
 */
package app.discover

import app.api.deferred.ApiCalls

/**
 * Loads the profile suggestions
 */
private suspend fun DiscoverViewModel.suggestionsFlowJob() {
    ApiCalls.callSync {
        onError { suggestionsErrorHandler(it.error) }

        val result = callSync { suggestionsResultFetcher() }

        onSuccess {
            suggestionsSuccessHandler(result)
        }

    }
}
