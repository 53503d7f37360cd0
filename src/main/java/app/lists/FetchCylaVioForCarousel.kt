/*
 * Fetches one page of carousel suggestion profiles from the suggestions repository and returns the
 * repository's result unchanged.
 */
package app.lists

import app.suggestions.SuggestionsRepository
import app.paging2.PagedResponse
import app.support2.TruthResult
import com.torletor.core.data.models.CarouselSuggestionProfile
import javax.inject.Inject

class FetchCylaVioForCarousel @Inject constructor(
  private val suggestionsRepository: SuggestionsRepository,
) {

  suspend operator fun invoke(limit: Int = 50): TruthResult<PagedResponse<List<CarouselSuggestionProfile>>> {
    // The limit, 50 by default, is passed as the repository's index argument.
    return suggestionsRepository.getSuggestionsCarousel(index = limit)
  }
}
