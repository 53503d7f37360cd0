/*
 * Delegates a user id to the repository's observeMediaPlaceholders.
 */
package app.placeholder

import app.data.repository.PlaceholderRepository

/**
 * App-layer wrapper around [PlaceholderRepository.observeMediaPlaceholders].
 */
class GetUserPlaceholdersFlow(
    private val placeholderRepository: PlaceholderRepository,
) {
    /**
     * The result passes through unchanged, and the call does not suspend.
     */
    operator fun invoke(userId: String) = placeholderRepository.observeMediaPlaceholders(userId)
}
