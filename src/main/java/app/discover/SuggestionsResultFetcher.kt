/*
 * Returns the suggestions carousel flow by passing the view model's suggestionsService to
 * getSuggestionsCarousel.
 */
package app.discover

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.CarouselSuggestionProfile

internal suspend fun DiscoverViewModel.suggestionsResultFetcher(): ApiFlow<PagedResponse<List<CarouselSuggestionProfile>>> {
    return getSuggestionsCarousel(suggestionsService)
}
