/*
 * Holds the two search-result use cases as one value object.
 */
package app.search.ai

import usecase.ai.GetSearchResultUseCase
import usecase.ai.GetSearchResultsUseCase

data class AISourcesViewModelInteractors(
    val getSearchResultById: GetSearchResultUseCase,
    val getSearchResultsFlow: GetSearchResultsUseCase,
)
