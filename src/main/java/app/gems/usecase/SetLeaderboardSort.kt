package app.gems.usecase

import gems.GemsRepository

/**
 * Use case for setting the sort order for persistence
 */
class SetLeaderboardSort(
    private val gemsRepository: GemsRepository
) {
    operator fun invoke(sort: String) {
        // The sort string is stored as given; nothing here checks it against known orders.
        gemsRepository.setSortOrder(sort)
    }
}
