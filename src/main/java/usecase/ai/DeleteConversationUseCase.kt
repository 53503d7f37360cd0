package usecase.ai

import app.ai.AIRepository

/**
 * Use case for setting the current conversation ID in the AI repository.
 */
class DeleteConversationUseCase(
    private val aiRepository: AIRepository
) {
    /**
     * Forwards the id to setConversationId unchanged; exceptions are not caught here.
     */
    suspend fun deleteConversation(conversationId: String) {
        aiRepository.setConversationId(conversationId)
    }
}
