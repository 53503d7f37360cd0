package activesessions.domain

import R7.ActiveSessionsRepository

/**
 * The result type is whatever fetchActiveSessions returns, unchanged.
 */
class GetActiveSessions(private val activeSessionsRepository: ActiveSessionsRepository) {
    suspend operator fun invoke() =
        activeSessionsRepository.fetchActiveSessions()
}
