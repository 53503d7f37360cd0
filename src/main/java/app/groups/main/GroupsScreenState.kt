/*
 * Sealed UI state for the groups screen, whose one data variant holds search text and flag, group
 * and search results, starting tab and ad scope key.
 */
package app.groups.main

import com.torletor.core.data.models.GroupsTabType
import app.common.base.UiState

sealed interface GroupsScreenState : UiState {
    data class GroupsScreenStateData(
        val searchValue: String,
        val isSearching: Boolean,
        val groupsState: GroupsState,
        val groupSearchState: GroupSearchState,
        val initialTab: GroupsTabType,
        val adScopeKey: String,
    ) : GroupsScreenState
}
