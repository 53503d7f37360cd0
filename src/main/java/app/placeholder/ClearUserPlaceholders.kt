/*
 * Forwards a user id to the placeholder repository's requestSync.
 */
package app.placeholder

import app.data.repository.PlaceholderRepository

/**
 * App-layer wrapper around [PlaceholderRepository.requestSync].
 */
class ClearUserPlaceholders(
    private val placeholderRepository: PlaceholderRepository,
) {
    /**
     * Returns whatever requestSync returns, unchanged.
     */
    operator fun invoke(userId: String) = placeholderRepository.requestSync(userId)
}
