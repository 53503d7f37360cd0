/*
 * Reacts to a new search query by setting the search loading flag and starting both group searches
 * with their loading indicators hidden. Non-null queries are also saved as recent searches for the
 * groups tab.
 */
package app.groups.main

import app.data.repository.TabKey
import app.query.SearchQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SelectedGroupCollector(
    private val viewModel: GroupsViewModel
) : FlowCollector<SearchQuery> {
    override suspend fun emit(value: SearchQuery) = onSelectedGroupChanged(value)

    suspend fun onSelectedGroupChanged(query: SearchQuery) {
        val queryStr = query.query
        viewModel._state.update { s ->
            s.copy(searchLoading = queryStr != null)
        }
        viewModel.searchMyGroupsRequestDefault(queryStr, hideLoading = true)
        viewModel.searchFindGroupsRequestDefault(queryStr, hideLoading = true)
        if (queryStr != null) {
            viewModel.recentSearchesRepository.addRecentSearch(queryStr, TabKey.GroupsTab)
        }
    }
}
