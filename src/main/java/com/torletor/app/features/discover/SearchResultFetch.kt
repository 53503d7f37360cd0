/*
 * Builds a deferred search request whose returned suspend lambda calls the search service with
 * query and type HASHTAGS only when invoked.
 */
package com.torletor.app.features.discover

import com.torletor.core.data.models.SearchResponseModel
import com.torletor.core.data.models.SearchType
import network.ApiResponse

class SearchResultFetch(
    private val model: DiscoverViewModel,
    private val query: String,
) {
    operator fun invoke(): suspend () -> ApiResponse<SearchResponseModel> =
        { model.getSearchApiService.search(query = query, type = SearchType.HASHTAGS) }
}
