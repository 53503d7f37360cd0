package app.sessions

import com.torletor.core.data.models.activesessions.ActiveSession

/**
 * One load of the active sessions screen: every session of the account and the one this device
 * is signed in with.
 */
data class ActiveSessionsData(
    val activeSessions: List<ActiveSession>,
    val currentSession: ActiveSession,
)
