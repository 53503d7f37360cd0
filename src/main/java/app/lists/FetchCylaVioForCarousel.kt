package app.lists

import app.suggestions.SuggestionsRepository
import app.support2.TruthResult
import javax.inject.Inject

class FetchCylaVioForCarousel @Inject constructor(
  private val suggestionsRepository: SuggestionsRepository,
) {

  suspend operator fun invoke(limit: Int = 50): TruthResult<List<SuggestedProfile>> {
    // The limit, 50 unless given, goes straight to the repository, and its result is returned
    // unchanged.
    return suggestionsRepository.getSuggestionsCarousel(limit = limit)
  }
}
