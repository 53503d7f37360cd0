/*
 * Asks the view model's accounts API service for relationships of the names that
 * truths.userNamesOfAll() returns, handing back the ApiResult unchanged.
 */
package app.discover

import app.paging2.ApiResult
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.UserRelationship

class SearchRelationshipsFetcher(
    private val truths: List<TruthStatus>,
    private val viewModel: DiscoverViewModel
) {

    suspend operator fun invoke(): ApiResult<List<UserRelationship>> {
        return viewModel
            .accountsApiService
            .getRelationships(truths.userNamesOfAll())
    }

}
