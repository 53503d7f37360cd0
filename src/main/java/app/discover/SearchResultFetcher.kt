/*
 * Builds the paged account search for a query by getting the search-groups use case and asking it
 * for SearchType.ACCOUNTS results, returned unchanged.
 */
package app.discover

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.SearchResponseModel
import com.torletor.core.data.models.SearchType

internal suspend fun DiscoverViewModel.searchResultFetcher(
    query: String,
): ApiFlow<PagedResponse<SearchResponseModel>> {
    val searchGroups = searchGroupsUseCase()
    val searchFlow = searchGroups.search(
        searchQuery = query,
        searchType = SearchType.ACCOUNTS
    )
    return searchFlow
}
