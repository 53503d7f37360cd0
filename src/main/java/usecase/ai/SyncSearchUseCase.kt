package usecase.ai

import app.ai.AIRepository

/**
 * Use case for clearing the error state of the AI repository.
 */
class SyncSearchUseCase(
    private val aiRepository: AIRepository
) {
    /**
     * Only clears the repository's error state; exceptions are not caught here.
     */
    suspend fun sync() {
        aiRepository.clearError()
    }
}
