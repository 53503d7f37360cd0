/*
 * Declares suspend operations that list sessions, fetch the current one and revoke one or all,
 * each wrapped in an ApiFlow.
 */
package app.activesessions

import app.paging2.ApiFlow
import com.torletor.core.data.models.activesessions.ActiveSession

interface ActiveSessionsService {
    suspend fun fetchActiveSessions(): ApiFlow<List<ActiveSession>>

    suspend fun fetchCurrentActiveSession(): ApiFlow<ActiveSession>
    suspend fun revokeAllActiveSession(): ApiFlow<Unit>
    /**
     * tokenId selects the single session to revoke.
     */
    suspend fun revokeActiveSession(tokenId: String): ApiFlow<Unit>
}
