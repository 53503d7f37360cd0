/*
 * Fetches the next page of verified followers for the given id by delegating to the repository's
 * accounts API service and returning its flow.
 */
package app.data.repository

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.TruthBasicUser

class VerifiedFollowersV2NextFetch(
    val repo: AccountsRepository,
    val id: String,
) {
    suspend operator fun invoke(): ApiFlow<PagedResponse<List<TruthBasicUser>>> {
        return repo.accountsApiService.getVerifiedFollowersV2Next(id)
    }

}
