package usecase.ai

import app.ai.AIRepository

/**
 * Use case for observing the error state of the AI repository.
 */
class GetSearchStatusUseCase(
    private val aiRepository: AIRepository
) {
    /**
     * Exposes the repository's error holder directly; SyncSearchUseCase is what clears it.
     */
    fun getStatus() = aiRepository.errorFlow
}
