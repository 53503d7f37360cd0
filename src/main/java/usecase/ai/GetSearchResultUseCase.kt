package usecase.ai

import app.ai.AIRepository
import com.torletor.core.data.models.ai.AISearchResult

/**
 * Use case for getting a specific search result from the AI repository.
 */
class GetSearchResultUseCase(
    private val aiRepository: AIRepository
) {
    /**
     * Exceptions from findResult propagate, unlike the invoke-based use cases returning
     * TruthResult.
     */
    fun getResult(resultId: String): AISearchResult? {
        return aiRepository.findResult(resultId)
    }
}
