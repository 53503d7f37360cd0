/*
 * Fetches the next page of mutual followers for the given id by delegating to the repository's
 * accounts API service and returning its flow.
 */
package app.data.repository

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.TruthBasicUser

class MutualFollowersV2NextFetch(
    val repo: AccountsRepository,
    val id: String,
) {
    suspend operator fun invoke(): ApiFlow<PagedResponse<List<TruthBasicUser>>> {
        return repo.accountsApiService.getMutualFollowersNext(id)
    }

}
