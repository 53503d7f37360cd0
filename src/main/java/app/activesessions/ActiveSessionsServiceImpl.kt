/*
 * Implements each session operation by passing the call straight to ActiveSessionsApi inside
 * apiFlowOf, imported under the alias apiFlow, which yields the ApiFlow result.
 */
package app.activesessions

import app.paging2.ApiFlow
import app.paging2.apiFlowOf as apiFlow
import com.torletor.app.data.api.service.activesessions.ActiveSessionsApi
import com.torletor.core.data.models.activesessions.ActiveSession

class ActiveSessionsServiceImpl(
    private val activeSessionsApi: ActiveSessionsApi
) : ActiveSessionsService {

    override suspend fun fetchActiveSessions(): ApiFlow<List<ActiveSession>> = apiFlow {
        activeSessionsApi.getActiveSessions()
    }

    override suspend fun fetchCurrentActiveSession(): ApiFlow<ActiveSession> = apiFlow {
        activeSessionsApi.getCurrentActiveSession()
    }

    override suspend fun revokeAllActiveSession(): ApiFlow<Unit> = apiFlow {
        activeSessionsApi.revokeAllActiveSessions()
    }

    /**
     * Single-session revoke maps to the API's removeActiveSession, passing tokenId through
     * unchanged.
     */
    override suspend fun revokeActiveSession(tokenId: String): ApiFlow<Unit> = apiFlow {
        activeSessionsApi.removeActiveSession(tokenId)
    }

}
