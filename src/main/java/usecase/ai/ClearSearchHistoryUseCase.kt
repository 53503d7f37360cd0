package usecase.ai

import app.ai.AIRepository

/**
 * Use case for clearing the current conversation in the AI repository.
 */
class ClearSearchHistoryUseCase(
    private val aiRepository: AIRepository
) {
    /**
     * Exceptions from clearConversation propagate, since nothing here wraps them in a TruthResult.
     */
    suspend fun clearHistory() {
        aiRepository.clearConversation()
    }
}
