package usecase.ai

import app.ai.AIRepository
import app.result.ExceptionError
import app.support2.Failure
import app.support2.TruthResult

/**
 * Use case for removing a search result from the AI repository.
 */
class RemoveSearchResultUseCase(
    private val aiRepository: AIRepository
) {
    /**
     * Failures from removeResult are wrapped in a TruthResult rather than thrown to the caller.
     */
    suspend operator fun invoke(resultId: String): TruthResult<Unit> = try {
        aiRepository.removeResult(resultId)
        TruthResult(Unit)
    } catch (e: Exception) {
        TruthResult(Failure(ExceptionError(e)))
    }
}
