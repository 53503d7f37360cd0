package usecase.ai

import app.ai.AIRepository

/**
 * Use case for getting the current search query, trimmed.
 */
class SearchQueryUseCase(
    private val aiRepository: AIRepository
) {
    /**
     * Null when no query is set; a whitespace-only query becomes an empty string.
     */
    fun getQuery(): String? {
        return aiRepository.query?.trim()
    }
}
