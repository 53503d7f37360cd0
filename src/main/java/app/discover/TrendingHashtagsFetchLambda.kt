/*
 * Supplies the paged trending-hashtag flow by calling the view model's trendingHashtagsApi with
 * num set to 4.
 */
package app.discover

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.HashtagResponse

internal class TrendingHashtagsFetchLambda(private val viewModel: DiscoverViewModel) {
    suspend operator fun invoke(): ApiFlow<PagedResponse<List<HashtagResponse>>> =
        viewModel.trendingHashtagsApi.fetchTrendingHashtags(num = 4)
}
