package usecase.ai

import app.ai.AIRepository
import kotlinx.coroutines.flow.Flow
import stream.ApiResult

/**
 * Use case for streaming an AI chat response for a query.
 */
class FetchSuggestionsUseCase(
    private val aiRepository: AIRepository
) {
    /**
     * Returns the repository's flow as is; the query is not trimmed here.
     */
    suspend fun fetchSuggestions(query: String): Flow<ApiResult> = aiRepository.streamAIChat(query)
}
