package usecase.ai

import app.ai.AIRepository
import app.result.ExceptionError
import app.support2.Failure
import app.support2.TruthResult

/**
 * Use case for clearing all search results from the AI repository.
 */
class ClearAllSearchResultsUseCase(
    private val aiRepository: AIRepository
) {
    suspend operator fun invoke(): TruthResult<Unit> = try {
        // Removes each result of the current snapshot one by one
        val results = aiRepository.resultsFlow.value
        // An empty snapshot makes no calls. If a removal throws midway, earlier removals stay done
        // and a failure is returned.
        results.forEach { aiRepository.removeResult(it.id) }
        TruthResult(Unit)
    } catch (e: Exception) {
        TruthResult(Failure(ExceptionError(e)))
    }
}
