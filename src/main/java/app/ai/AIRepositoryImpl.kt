/*
 * Implements the repository with in-memory state: the query, the conversation id and an immutable
 * result list that each mutator replaces and then republishes through resultsState. streamAIChat
 * serializes the request with Moshi, opens a server-sent event stream to the chat endpoint, and
 * wraps it in ChatStreamFlow, which writes API errors into errorState as values pass through.
 * Whatever conversation id was set before a call is sent with that call.
 */
package app.ai

import buildinfo.AppBuildInfo
import app.data.ai.AiApi
import app.data.ai.SseClient
import com.squareup.moshi.Moshi
import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.ai.AIChatRequest
import com.torletor.core.data.models.ai.AISearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import stream.ApiResult

internal class AIRepositoryImpl(
    private val truthAIApiService: AiApi,
    private val sseClient: SseClient,
    private val appBuildInfo: AppBuildInfo,
    private val moshi: Moshi,
) : AIRepository {
    override var query: String? = null
        private set
    private var conversationId: String? = null
    /**
     * Changes build a new list instead of mutating this one. A new list equal to the old one, such
     * as after removing an unknown id, is not re-emitted, because state flows skip equal values.
     */
    private var results = listOf<AISearchResult>()

    private val resultsState = MutableStateFlow(results)
    override val resultsFlow: StateFlow<List<AISearchResult>>
        get() = resultsState

    /**
     * Internal so that ChatStreamCollector can write stream errors here; null means there is no
     * current error.
     */
    internal val errorState = MutableStateFlow<ApiError.TruthErrors?>(null)
    override val errorFlow: Flow<ApiError.TruthErrors?>
        get() = errorState

    override suspend fun streamAIChat(query: String): Flow<ApiResult> {
        val jsonInput =
            AIChatRequest(
                content = query,
                conversationId = conversationId,
                stream = true,
                chunkStream = false
            )

        val json = moshi.adapter(AIChatRequest::class.java).toJson(jsonInput)

        // Send query to our AI endpoint
        val rawStream = sseClient.createEventStream("${appBuildInfo.baseUrl}truth/ai/chat", json)

        // No error is recorded until the returned flow is collected, because ChatStreamFlow only
        // taps the source while collecting it.
        return ChatStreamFlow(rawStream, this)
    }

    /**
     * Only the conversation id and the error are reset; the query and the result list are kept.
     */
    override suspend fun clearConversation() {
        conversationId = null
        clearError()
    }

    override suspend fun addResult(result: AISearchResult) {
        results = results + result
        resultsState.value = results
    }

    override suspend fun setConversationId(conversationId: String?) {
        this.conversationId = conversationId
    }

    override suspend fun setQuery(query: String) {
        this.query = query
    }

    override suspend fun removeResult(resultId: String) {
        results = results.filter { it.id != resultId }
        resultsState.value = results
    }

    override suspend fun updateResult(result: AISearchResult) {
        results = results.map { if (it.id == result.id) result else it }
        resultsState.value = results
    }

    override suspend fun clearError() {
        errorState.value = null
    }

    override fun findResult(resultId: String): AISearchResult? {
        val result = results.find { it.id == resultId }
        return result
    }
}
