package usecase.ai

import app.ai.AIRepository

/**
 * Use case for setting the trimmed search query in the AI repository.
 */
class RunSearchUseCase(
    private val aiRepository: AIRepository
) {
    /**
     * Stores the query trimmed, so "  cats " is saved as "cats".
     */
    suspend fun runSearch(query: String) {
        aiRepository.setQuery(query.trim())
    }
}
