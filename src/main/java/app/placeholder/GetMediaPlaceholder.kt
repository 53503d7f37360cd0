/*
 * Exposes the repository's observation of one media placeholder by its id.
 */
package app.placeholder

import app.data.repository.PlaceholderRepository

/**
 * App-layer wrapper around [PlaceholderRepository.observeMediaPlaceholder].
 */
class GetMediaPlaceholder(
    private val placeholderRepository: PlaceholderRepository,
) {
    /**
     * Does not suspend; returns the repository's result directly.
     */
    operator fun invoke(mediaPlaceholderId: String) =
        placeholderRepository.observeMediaPlaceholder(mediaPlaceholderId)
}
