/*
 * Delegates a user id to the repository's observeScheduledStatuses.
 */
package app.placeholder

import app.data.repository.PlaceholderRepository

/**
 * App-layer wrapper around [PlaceholderRepository.observeScheduledStatuses].
 */
class GetUserPlaceholderCountFlow(
    private val placeholderRepository: PlaceholderRepository,
) {
    /**
     * Returns that call's result without transforming it.
     */
    operator fun invoke(userId: String) = placeholderRepository.observeScheduledStatuses(userId)
}
