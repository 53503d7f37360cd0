package votedby.usecase

import app.data.repository.ReactionsRepository

/**
 * Use case for fetching reactions for a specific status.
 *
 * @property reactionsRepository The repository for reaction data
 */
class FetchStatusReactions(
    private val reactionsRepository: ReactionsRepository,
) {

    /**
     * Returns the repository result as is; no caching or mapping happens here.
     */
    suspend operator fun invoke(id: String) =
        reactionsRepository.fetchStatusReactions(id)
}
