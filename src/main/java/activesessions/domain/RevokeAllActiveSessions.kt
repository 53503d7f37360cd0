package activesessions.domain

import R7.ActiveSessionsRepository

/**
 * Takes no arguments; scope is decided by revokeAllActiveSessions.
 */
class RevokeAllActiveSessions(private val activeSessionsRepository: ActiveSessionsRepository) {
    suspend operator fun invoke() =
        activeSessionsRepository.revokeAllActiveSessions()
}
