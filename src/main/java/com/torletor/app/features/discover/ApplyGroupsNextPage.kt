/*
 * Applies a successful groups next-page result to the view model. It stores the new cursor, passes
 * the page's group ids to groupsNextPage, and adds the groups to the search state.
 */
package com.torletor.app.features.discover

import paging.TopicPage
import calls.ScopeResult
import calls.ViewModelScope
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.update

internal class ApplyGroupsNextPage(
    private val model: DiscoverViewModel,
    private val scope: ViewModelScope,
    private val result: ScopeResult<TopicPage<List<TruthGroup>>>,
) {
    // Apply paginated groups results to local state/pagination cursors
    suspend fun apply() {
        model.setGroupsNextPage(DiscoverViewModel.resultValue(scope, result).nextPage())
        model.groupsNextPage(DiscoverViewModel.resultValue(scope, result).items().map { it.id })
        // The groups are appended rather than replacing the list, so earlier pages stay. An empty
        // page leaves the groups unchanged.
        model.getSearchState().update { current ->
            current.copy(
                groups = current.groups + DiscoverViewModel.resultValue(scope, result).items(),
            )
        }
    }
}
