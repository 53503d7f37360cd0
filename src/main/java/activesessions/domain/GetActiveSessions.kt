/*
 * Fetches the active sessions by forwarding the call straight to the repository.
 */
package activesessions.domain

import app.data.repository.ActiveSessionsRepository

class GetActiveSessions(private val activeSessionsRepository: ActiveSessionsRepository) {
    suspend operator fun invoke() =
        activeSessionsRepository.fetchActiveSessions()
}
