package usecase.ai

import app.ai.AIRepository

/**
 * Holds a reference to the AI repository.
 */
class SearchStateHolder(private val aiRepository: AIRepository) {
}
