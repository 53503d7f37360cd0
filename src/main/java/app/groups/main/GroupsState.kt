package app.groups.main

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/**
 * Each screen state is one of two cases: the group list with its lookups and counters, or the
 * recent search strings.
 */
sealed interface GroupsState {

    data class MyGroupsState(
        val isSearchFocused: Boolean,
        val myGroupsLoadingState: LoadingState,
        val myGroups: List<TruthGroup>,
        val myGroupsScrollToTop: Boolean,
        val groupRelationships: Map<String, GroupRelationship>,
        val pendingRequestsCount: Long,
        val groupMembersAccounts: Map<String, Set<TorleTorUser>>,
    ) : GroupsState

    data class RecentSearchesState(
        val recentGroupSearches: List<String>
    ) : GroupsState
}
