/*
 * Sends the query to the search API service, limited to SearchType.STATUSES, and returns the
 * response unchanged.
 */
package com.torletor.app.features.discover

import com.torletor.core.data.models.SearchResponseModel
import com.torletor.core.data.models.SearchType
import response.ApiResponse

internal class SearchStatusesCall(
    private val model: DiscoverViewModel,
    private val query: String
) {
    suspend operator fun invoke(): ApiResponse<SearchResponseModel> =

        model.getSearchApiService().search(
            query,
            SearchType.STATUSES
        )

}
