/*
 * Builds the request flow for a hashtag search by passing the query to performSearch with
 * SearchType.HASHTAGS.
 */
package app.discover

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.SearchResponseModel
import com.torletor.core.data.models.SearchType

private class SearchHashTagsRequest(
    private val viewModel: DiscoverViewModel,
    private val query: String
) {
    operator fun invoke(): ApiFlow<PagedResponse<SearchResponseModel>> {
        return viewModel.searchApiService.performSearch(query, SearchType.HASHTAGS)
    }
}
