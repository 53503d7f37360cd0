/*
 * Wraps one suggestion query as a suspend callable that returns the suggestions store's paged
 * search flow.
 */
package app.galtanex

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.SearchResponseModel

internal class SuggestionRequest(
    private val viewModel: GaltaNexViewModel,
    private val query: String
) {

    suspend operator fun invoke(): ApiFlow<PagedResponse<SearchResponseModel>> {
        return viewModel.suggestionsStore.performSearch(query)
    }
}
