/*
 * Holds the internal state of the detail screen for one status and turns it into the DetailState
 * that the UI reads. The defaults start both the main and the descendant loading states at
 * LOADING, with empty ancestor and descendant lists and Trending sort. Callers must supply
 * statusId, both relationship maps, adScopeKey and slugOrGroupId.
 */
package app.timeline.details

import app.chat.model.Identified
import app.common.base.ViewModelState
import app.feed.items.TruthStatusState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.state.StatusSort

data class TruthDetailViewModelState(
    val loadingState: LoadingState = LoadingState.LOADING,
    val statusId: String,
    val statusDetail: TruthStatusState? = null,
    val ancestorList: List<Identified> = emptyList(),
    val descendantList: List<Identified> = emptyList(),
    val showSortIcon: Boolean = false,
    val descendantsLoadingState: LoadingState = LoadingState.LOADING,
    val userRelationships: Map<String, UserRelationship>,
    val groupRelationships: Map<String, GroupRelationship>,
    val adScopeKey: String,
    val slugOrGroupId: String,
    val currentSort: StatusSort = StatusSort.Trending,
    val showScrollToStatus: Boolean = false,
) : ViewModelState {
    /**
     * The sort icon shows only when showSortIcon is set and there is at least one descendant:
     * showSortIcon true with an empty descendantList gives false. showScrollToStatus is not copied
     * into DetailState.
     */
    override fun toUiState(): DetailState =
        DetailState.State(
            loadingState = loadingState,
            showSortIcon = descendantList.isNotEmpty() && showSortIcon,
            statusDetail = statusDetail,
            statusId = statusId,
            ancestorList = ancestorList,
            descendantList = descendantList,
            descendantsLoadingState = descendantsLoadingState,
            userRelationships = userRelationships,
            groupRelationships = groupRelationships,
            adScopeKey = adScopeKey,
            slugOrGroupId = slugOrGroupId,
            currentSort = currentSort,
        )
}
