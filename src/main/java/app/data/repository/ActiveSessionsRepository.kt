/*
 * Wraps the active-session service calls in suspend functions that each return a TruthResult,
 * built inside ApiCalls.apiCallsAsResult on the application-scoped externalScope. Each one
 * registers an error callback that resumes the continuation with a failure carrying the error's
 * baseError, issues its service requests through callAsync, and registers a success callback that
 * resumes with the result.
 */
package app.data.repository

import app.activesessions.ActiveSessionsService
import app.api.deferred.ApiCalls
import app.sessions.ActiveSessionsData
import app.support2.TruthResult
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.activesessions.ActiveSession
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume

class ActiveSessionsRepository(
    @ApplicationScope private val externalScope: CoroutineScope,
    private val activeSessionsService: ActiveSessionsService
) {
    /**
     * Both service results are delegated properties that are read only inside the success
     * callback, where the session list and the current session are combined into one
     * ActiveSessionsData.
     */
    suspend fun fetchActiveSessions() = ApiCalls.apiCallsAsResult<ActiveSessionsData>(externalScope) { continuation ->
        setOnErrorFunc { error -> continuation.resume(TruthResult.failure(error.baseError)) }
        val activeSessions: List<ActiveSession> by callAsync(activeSessionsService::fetchActiveSessions)
        val currentSession: ActiveSession by callAsync(activeSessionsService::fetchCurrentActiveSession)
        setOnSuccessFunc { continuation.resume(TruthResult.success(ActiveSessionsData(activeSessions, currentSession))) }

    }

    /**
     * On success this always returns true, and the value returned by revokeActiveSession is never
     * read.
     */
    suspend fun removeActiveSession(sessionId: String) = ApiCalls.apiCallsAsResult<Boolean>(externalScope) { continuation ->
        setOnErrorFunc { error -> continuation.resume(TruthResult.failure(error.baseError)) }
        callAsync { activeSessionsService.revokeActiveSession(sessionId) }
        setOnSuccessFunc { continuation.resume(TruthResult.success(true)) }
    }

    suspend fun revokeAllActiveSessions() = ApiCalls.apiCallsAsResult<Boolean>(externalScope) { continuation ->
        setOnErrorFunc { error -> continuation.resume(TruthResult.failure(error.baseError)) }
        callAsync { activeSessionsService.revokeAllActiveSession() }
        setOnSuccessFunc { continuation.resume(TruthResult.success(true)) }
    }

}
