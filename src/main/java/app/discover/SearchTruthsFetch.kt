/*
 * Starts a search for the query, returning the service's paged flow limited to SearchType.STATUSES
 * results.
 */
package app.discover

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.SearchResponseModel
import com.torletor.core.data.models.SearchType

suspend fun DiscoverViewModel.SearchTruthsFetch(query: String): ApiFlow<PagedResponse<SearchResponseModel>> {
    return searchApiService.performSearch(query, SearchType.STATUSES)
}
