/*
 * Revokes one session by passing its token id straight to the repository's removal call.
 */
package activesessions.domain

import app.data.repository.ActiveSessionsRepository

class RevokeActiveSession(private val activeSessionsRepository: ActiveSessionsRepository) {
    suspend operator fun invoke(tokenId: String) =
        activeSessionsRepository.removeActiveSession(tokenId)
}
