package app.placeholder

import app.data.repository.PlaceholderRepository

/**
 * App-layer wrapper around [PlaceholderRepository.getNetworkDrafts].
 */
class GetNetworkDrafts(
    private val placeholderRepository: PlaceholderRepository,
) {
    /**
     * The page is passed through unchanged and defaults to null.
     */
    suspend operator fun invoke(page: String? = null) = placeholderRepository.getNetworkDrafts(page)

    /** [invoke], under the name the drafts list calls it by. */
    suspend fun get(page: String? = null) = invoke(page)
}
