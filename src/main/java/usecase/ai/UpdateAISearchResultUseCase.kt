package usecase.ai

import app.ai.AIRepository
import app.result.ExceptionError
import app.support2.Failure
import app.support2.TruthResult
import com.torletor.core.data.models.ai.AISearchResult

/**
 * Use case for updating a search result in the AI repository.
 */
class UpdateAISearchResultUseCase(
    private val aiRepository: AIRepository
) {
    /**
     * Any Exception from updateResult comes back as a failed TruthResult instead of being thrown;
     * success carries Unit.
     */
    suspend operator fun invoke(result: AISearchResult): TruthResult<Unit> = try {
        aiRepository.updateResult(result)
        TruthResult(Unit)
    } catch (e: Exception) {
        TruthResult(Failure(ExceptionError(e)))
    }
}
