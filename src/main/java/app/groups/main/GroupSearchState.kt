/*
 * Models the group search screen as one of three states: recent searches, suggestions, or an
 * active search. Every state carries a map of group relationships keyed by string, while the other
 * lists and loading states differ per case. Because the interface is sealed, a `when` over it can
 * cover every case without an else branch.
 */
package app.groups.main

import app.chat.model.Identified
import app.feed.items.GroupCategoryGroupCarouselItem
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

sealed interface GroupSearchState {

    /**
     * As a data class, two instances with equal lists, maps and loading state compare equal.
     */
    data class RecentSearches(
        val searches : List<String>,
        val groupCategories: List<Map<String, GroupCategoryGroupCarouselItem>>,
        val groupRelationships: Map<String, GroupRelationship>,
        val exploreTabGroupsCarouselList: List<Identified>,
        val loadingState: LoadingState,
    ) : GroupSearchState {
        // What the search view (GroupsRecentSearchesWithCategoriesContent) lists and reads.
        fun truths(): List<Identified> = exploreTabGroupsCarouselList
        /**
         * This accessor and the one below return the constructor values unchanged.
         */
        fun groupRelationships(): Map<String, GroupRelationship> = groupRelationships
        fun groupCategories(): List<Map<String, GroupCategoryGroupCarouselItem>> = groupCategories
    }

    /**
     * Callers may leave out groupCategories, which then defaults to an empty list.
     */
    data class Suggestions(
        val groupRelationships: Map<String, GroupRelationship>,
        val suggestedGroups: List<TruthGroup>,
        val trendingGroupTruths: List<Identified>,
        val exploreTabContentList : List<Identified>,
        val exploreTabContentListState: LoadingState,
        val groupCategories: List<Map<String, GroupCategoryGroupCarouselItem>> = emptyList(),
    ) : GroupSearchState

    /**
     * The scrollToTop flag travels with each result list.
     */
    data class Searching(
        val loadingState: LoadingState,
        val groups: List<TruthGroup>,
        val scrollToTop: Boolean,
        val groupRelationships: Map<String, GroupRelationship>,
    ) : GroupSearchState
}
