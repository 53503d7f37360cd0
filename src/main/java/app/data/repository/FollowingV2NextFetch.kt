/*
 * Fetches the next page of accounts followed by the given id and returns the API service's flow
 * unchanged.
 */
package app.data.repository

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.TruthBasicUser

class FollowingV2NextFetch(
    val repo: AccountsRepository,
    val id: String,
) {
    suspend operator fun invoke(): ApiFlow<PagedResponse<List<TruthBasicUser>>> {
        return repo.accountsApiService.getFollowingV2Next(id)
    }

}
