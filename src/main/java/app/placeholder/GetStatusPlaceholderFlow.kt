/*
 * Exposes the repository's observation of one status placeholder by its id.
 */
package app.placeholder

import app.data.repository.PlaceholderRepository

/**
 * App-layer wrapper around [PlaceholderRepository.observeStatusPlaceholder].
 */
class GetStatusPlaceholderFlow(
    private val placeholderRepository: PlaceholderRepository,
) {
    /**
     * Returns observeStatusPlaceholder's result unchanged, with no mapping.
     */
    operator fun invoke(statusPlaceholderId: String) =
        placeholderRepository.observeStatusPlaceholder(statusPlaceholderId)
}
