package app.gems.usecase

import gems.GemsRepository

/**
 * Use case for getting the gems summary
 */
class GetGemsSummary(
    private val gemsRepository: GemsRepository
) {
    /**
     * Plain property read with no suspend, so callers need no coroutine.
     */
    operator fun invoke() = gemsRepository.getSortOrder()
}
