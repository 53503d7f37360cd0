/*
 * Asks the placeholder repository a yes-or-no question about a user's drafts.
 */
package app.placeholder

import app.data.repository.PlaceholderRepository

/**
 * App-layer wrapper around [PlaceholderRepository.hasDraftsOrScheduledPlaceholders].
 */
class CountUserPlaceholders(
    private val placeholderRepository: PlaceholderRepository,
) {
    /**
     * The user id and countScheduledPlaceholders go straight to the repository, and its Boolean is
     * returned as is.
     */
    suspend operator fun invoke(
        userId: String,
        countScheduledPlaceholders: Boolean,
    ): Boolean = placeholderRepository.hasDraftsOrScheduledPlaceholders(userId, countScheduledPlaceholders)
}
