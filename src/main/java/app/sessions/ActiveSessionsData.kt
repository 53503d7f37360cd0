package app.sessions

import com.torletor.core.data.models.activesessions.ActiveSession

/**
 * The signed-in account's sessions, and which of them is this device's.
 */
data class ActiveSessionsData(
    val sessions: List<ActiveSession>,
    val currentSession: ActiveSession,
)
