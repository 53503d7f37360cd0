/*
 * Wraps a single accounts-only search request for a fixed query, using the search API service that
 * the view model supplies.
 */
package com.torletor.app.features.discover

import com.torletor.core.data.models.SearchResponseModel
import com.torletor.core.data.models.SearchType
import network.ApiResponse

class SearchAccountsCall(
    private val model: DiscoverViewModel,
    private val query: String
) {
    suspend operator fun invoke(): ApiResponse<SearchResponseModel> =
        model.getSearchApiService()
            .search(query = query, type = SearchType.ACCOUNTS)
}
