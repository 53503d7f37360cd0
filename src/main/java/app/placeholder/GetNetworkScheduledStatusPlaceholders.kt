package app.placeholder

import app.data.repository.PlaceholderRepository

/**
 * App-layer wrapper around [PlaceholderRepository.getNetworkScheduledStatusPlaceholders].
 */
class GetNetworkScheduledStatusPlaceholders(
    private val placeholderRepository: PlaceholderRepository,
) {
    /**
     * The page is forwarded as-is and defaults to null when omitted.
     */
    suspend operator fun invoke(page: String? = null) =
        placeholderRepository.getNetworkScheduledStatusPlaceholders(page)

    /** [invoke], under the name the drafts list calls it by. */
    suspend fun get(page: String? = null) = invoke(page)
}
