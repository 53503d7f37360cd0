/*
 * Builds the request flow that fetches trending hashtags from the view model's search service,
 * with no query.
 */
package app.discover

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.HashtagResponse

private class TrendingHashtagsRequest(
    private val viewModel: DiscoverViewModel
) {
    operator fun invoke(): ApiFlow<PagedResponse<List<HashtagResponse>>> {
        return viewModel.searchApiService.getTrendingHashtags()
    }
}
