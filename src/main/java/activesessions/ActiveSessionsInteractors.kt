package activesessions

import activesessions.domain.GetActiveSessions
import activesessions.domain.RevokeActiveSession
import activesessions.domain.RevokeAllActiveSessions

/**
 * Interactors of the active sessions feature.
 */
internal data class ActiveSessionsInteractors(
    val getActiveSessions: GetActiveSessions,
    val revokeActiveSession: RevokeActiveSession,
    val revokeAllActiveSessions: RevokeAllActiveSessions,
)
