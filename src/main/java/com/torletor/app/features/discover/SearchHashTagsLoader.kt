/*
 * Runs one search API call for the given query within a ViewModelScope. It passes
 * SearchHashTagsErrorHandler to onError, and passes SearchHashTagsSuccessUpdater, built with the
 * fetched response, to onSuccess.
 */
package com.torletor.app.features.discover

import apicall.ViewModelScope
import com.torletor.core.data.models.SearchResponseModel

class SearchHashTagsLoader(
    private val model: DiscoverViewModel,
    private val query: String
) {
    suspend operator fun ViewModelScope.invoke() {
        // On failure handler
        onError(SearchHashTagsErrorHandler(model))

        val searchResponse: SearchResponseModel = apiCall(SearchResultFetch(model, query))

        onSuccess(SearchHashTagsSuccessUpdater(model, searchResponse))
    }

}
