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
    ) : GroupsState {
        // The names the My groups tab (MyGroupsTab) reads them by.
        val groups: List<TruthGroup> get() = myGroups
        val loadingState: LoadingState get() = myGroupsLoadingState
        val scrollToTop: Boolean get() = myGroupsScrollToTop
        /** While searching, an empty list means nothing matched (a message, not the invitation to join). */
        val banner: Boolean get() = isSearchFocused
    }

    data class RecentSearchesState(
        val recentGroupSearches: List<String>
    ) : GroupsState {
        val searches: List<String> get() = recentGroupSearches
    }
}
