package usecase.ai

import app.ai.AIRepository
import app.result.ExceptionError
import app.support2.Failure
import app.support2.TruthResult
import com.torletor.core.data.models.ai.AISearchResult

/**
 * Use case for adding a search result to the AI repository.
 */
class AddSearchResultUseCase(
    private val aiRepository: AIRepository
) {
    /**
     * Any Exception from addResult comes back as a failed TruthResult instead of being thrown;
     * success carries Unit.
     */
    suspend operator fun invoke(result: AISearchResult): TruthResult<Unit> = try {
        aiRepository.addResult(result)
        TruthResult(Unit)
    } catch (e: Exception) {
        TruthResult(Failure(ExceptionError(e)))
    }
}
