/*
 * Declares the contract for streaming chat queries to the AI server and for keeping the
 * conversation state around them: the current query, a conversation id, a result list published as
 * a state flow, and the latest API error.
 */
package app.ai

import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.ai.AISearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import stream.ApiResult

/**
 * Communicates with the AI server side
 */
interface AIRepository {
    val resultsFlow: StateFlow<List<AISearchResult>>

    val errorFlow: Flow<ApiError.TruthErrors?>

    val query: String?

    suspend fun streamAIChat(query: String): Flow<ApiResult>

    suspend fun clearConversation()

    suspend fun clearError()

    suspend fun setQuery(query: String)

    suspend fun addResult(result: AISearchResult)

    suspend fun removeResult(resultId: String)

    suspend fun updateResult(result: AISearchResult)

    fun findResult(resultId: String): AISearchResult?

    suspend fun setConversationId(conversationId: String?)
}
