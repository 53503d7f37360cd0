/*
 * Declares the Retrofit suspend calls for the account's OAuth token sessions: list all of them,
 * fetch the current one, revoke one by id, or revoke all at once.
 */
package com.torletor.app.data.api.service.activesessions

import app.paging2.ApiResponse
import com.torletor.core.data.models.activesessions.ActiveSession
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface ActiveSessionsApi {

    @GET("/api/oauth_tokens")
    public suspend fun getActiveSessions(): ApiResponse<List<ActiveSession>>

    @GET("/api/oauth_tokens/current")
        public suspend fun getCurrentActiveSession(): ApiResponse<ActiveSession>

    /**
     * The id fills the {token_id} segment. This delete sits under the versioned truth path, while
     * the other three calls do not.
     */
    @DELETE("/api/v1/truth/oauth_tokens/{token_id}")
    public suspend fun removeActiveSession(@Path("token_id") tokenId: String): ApiResponse<Unit>

    @DELETE("/api/oauth_tokens/")
    public suspend fun revokeAllActiveSessions(): ApiResponse<Unit>
}
