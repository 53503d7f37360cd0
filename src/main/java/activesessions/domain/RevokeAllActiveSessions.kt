/*
 * Revokes every active session in one call, forwarding directly to the repository with no
 * filtering.
 */
package activesessions.domain

import app.data.repository.ActiveSessionsRepository

class RevokeAllActiveSessions(private val activeSessionsRepository: ActiveSessionsRepository) {
    suspend operator fun invoke() =
        activeSessionsRepository.revokeAllActiveSessions()
}
