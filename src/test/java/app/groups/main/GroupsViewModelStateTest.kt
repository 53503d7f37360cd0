/*
 * Maps GroupsViewModelState to its UI state for three combinations of the two search flags and
 * checks which lists are picked in each case. Every result is cast to GroupsScreenStateData, so
 * any other subtype fails the test with a ClassCastException.
 */
package app.groups.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which lists the Groups tab shows: my groups and suggestions, recent searches, or search results. */
class GroupsViewModelStateTest {

    /**
     * Only the two flags vary between calls; adScopeKey and a pending count of 3 stay the same.
     */
    private fun screen(isSearching: Boolean, showResults: Boolean) =
        GroupsViewModelState(adScopeKey = "groups", isSearching = isSearching, showResultsScreen = showResults, pendingRequestsCount = 3)
            .toUiState() as GroupsScreenState.GroupsScreenStateData

    @Test
    fun theSearchFlagsPickTheLists() {
        val idle = screen(isSearching = false, showResults = false)
        assertTrue(idle.groupSearchState is GroupSearchState.Suggestions)
        // The pending count of 3 reaches the UI state as a Long.
        assertEquals(3L, (idle.groupsState as GroupsState.MyGroupsState).pendingRequestsCount)

        val typing = screen(isSearching = true, showResults = false)
        assertTrue(typing.groupSearchState is GroupSearchState.RecentSearches)
        assertTrue(typing.groupsState is GroupsState.RecentSearchesState)

        val results = screen(isSearching = true, showResults = true)
        assertTrue(results.groupSearchState is GroupSearchState.Searching)
        // Results reuse MyGroupsState with isSearchFocused set, not a separate state.
        assertTrue((results.groupsState as GroupsState.MyGroupsState).isSearchFocused)
    }
}
