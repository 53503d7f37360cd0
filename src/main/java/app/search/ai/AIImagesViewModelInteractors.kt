package app.search.ai

import usecase.ai.GetSearchResultUseCase

/**
 * Bundles the use case for fetching one search result by id, whose images the images screen shows.
 */
data class AIImagesViewModelInteractors(
    val getSearchResultById: GetSearchResultUseCase,
)
