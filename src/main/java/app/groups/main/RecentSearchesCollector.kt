/*
 * Replaces the recent-searches list in the view model state with the given list in one update.
 */
package app.groups.main

import kotlinx.coroutines.flow.update

internal class RecentSearchesCollector(
    private val viewModel: GroupsViewModel
) {
    suspend fun collectRecentSearches(searches: List<String>) {
        viewModel._state.update { m ->
            m.copy(recentSearches = searches)
        }
    }
}
