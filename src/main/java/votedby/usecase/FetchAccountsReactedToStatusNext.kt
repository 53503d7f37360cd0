package votedby.usecase

import app.data.repository.ReactionsRepository

/**
 * Use case for fetching the next page of accounts that have interacted with a status.
 */
class FetchAccountsReactedToStatusNext(
    private val reactionsRepository: ReactionsRepository,
) {

    /**
     * @param id The status ID
     */
    suspend operator fun invoke(id: String) =
        reactionsRepository.fetchNextAccountsReactedToStatus(id)
}
