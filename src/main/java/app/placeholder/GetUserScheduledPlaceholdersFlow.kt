/*
 * Delegates a user id to the repository's observeDrafts.
 */
package app.placeholder

import app.data.repository.PlaceholderRepository

/**
 * App-layer wrapper around [PlaceholderRepository.observeDrafts].
 */
class GetUserScheduledPlaceholdersFlow(
    private val placeholderRepository: PlaceholderRepository,
) {
    /**
     * Returns observeDrafts' result directly, with no mapping or filtering.
     */
    operator fun invoke(userId: String) = placeholderRepository.observeDrafts(userId)
}
