/*
 * Fetches the next page of hashtag results for a query, appends it to the list in the UI state,
 * and shows any error in the info bar.
 */
package app.discover

import app.api.deferred.ApiCalls
import kotlinx.coroutines.flow.update

private class SearchHashTagsNextPage(
    private val viewModel: DiscoverViewModel,
    private val query: String
) {
    /**
     * NOTE: invoked with [ApiCalls] as the receiver
     */
    suspend operator fun ApiCalls.invoke() {
        setOnErrorFunc { result ->
            val baseError = result.error
            viewModel.infoBarController.showError(baseError)
        }

        val response = callSync { viewModel.searchApiService.getTrendingHashtagsNext(query) }

        // This handler is registered after callSync returns, so it reads that response and stores
        // its link.
        setOnSuccessFunc {
            viewModel.setSearchHashTagsLink(response.link)
            viewModel.uiState.update {
                it.copy(
                    searchHashTags = it.searchHashTags + response.payload
                )
            }
        }
    }
}
