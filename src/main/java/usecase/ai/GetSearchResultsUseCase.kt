package usecase.ai

import app.ai.AIRepository

/**
 * Use case for getting search results from the AI repository.
 */
class GetSearchResultsUseCase(
    private val aiRepository: AIRepository
) {
    /**
     * Hands back the repository's own results holder rather than a snapshot of its value.
     */
    fun getResults() = aiRepository.resultsFlow
}
