/*
 * Requests the suggestions carousel from the view model's suggestions service and returns the
 * paged ApiResult unchanged.
 */
package app.discover

import app.paging2.ApiResult
import app.paging2.PagedResponse
import com.torletor.core.data.models.CarouselSuggestionProfile

class SuggestionsFetcher(private val viewModel: DiscoverViewModel) {

    suspend operator fun invoke(): ApiResult<PagedResponse<List<CarouselSuggestionProfile>>> {
        return viewModel
            .suggestionsService
            .getSuggestionsCarousel()
    }

}
