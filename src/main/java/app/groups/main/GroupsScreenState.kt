package app.groups.main

import com.torletor.core.data.models.GroupsTabType
import ui.UiState

sealed interface GroupsScreenState : UiState {
    /**
     * One state holds both tabs' UI state, plus the search input and starting tab.
     */
    data class State(
        val searchValue: String,
        val isSearching: Boolean,
        val myGroupsTabUiState: GroupsState,
        val findGroupsTabUiState: GroupSearchState,
        val initialTab: GroupsTabType,
        val adScopeKey: String,
    ) : GroupsScreenState
}
