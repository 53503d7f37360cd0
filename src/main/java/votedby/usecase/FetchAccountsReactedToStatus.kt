package votedby.usecase

import app.data.repository.ReactionsRepository

/**
 * Use case for fetching the accounts that have reacted to a specific status ID.
 *
 * @param id The ID of the status to get reactions for
 */
class FetchAccountsReactedToStatus(
    private val reactionsRepository: ReactionsRepository,
) {

    /**
     * Operator form lets the instance be called directly, e.g. useCase(statusId).
     */
    suspend operator fun invoke(id: String) =
        reactionsRepository.fetchAccountsReactedToStatus(id)
}
