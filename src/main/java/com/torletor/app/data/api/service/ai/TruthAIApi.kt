/*
 * Declares the Retrofit calls for the AI feature: post a chat request, get suggestion strings for
 * typed text, read past AI search results, and save one.
 */
package com.torletor.app.data.api.service.ai

import app.paging2.ApiResponse
import com.torletor.core.data.models.ai.AIChatRequest
import com.torletor.core.data.models.ai.AIChatResponse
import com.torletor.core.data.models.ai.AISearchResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TruthAIApi {
    @POST("/api/v1/truth/ai/chat")
    suspend fun chatAI(@Body request: AIChatRequest): ApiResponse<AIChatResponse>

    @GET("/api/v1/ai/suggestions")
    suspend fun getSearchSuggestions(
        @Query("q") query: String
    ): ApiResponse<List<String>>

    @GET("/api/v1/ai/history")
    suspend fun getSearchHistory() :ApiResponse<List<AISearchResult>>

    /**
     * The saved result goes up in the same AISearchResult shape that getSearchHistory returns.
     */
    @POST("/api/v1/ai/search/save")
    suspend fun saveSearchResult(@Body result: AISearchResult):ApiResponse<Unit>

}
