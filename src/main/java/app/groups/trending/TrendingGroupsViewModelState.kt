/*
 * Internal state of the trending-groups view model, changed by copy and turned into the UI
 * snapshot on request.
 */
package app.groups.trending

import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/**
 * Defaults describe the first screen: grid view, LOADING, no groups. groupRelationships has no
 * default and must be supplied.
 */
data class TrendingGroupsViewModelState(
    val isGridView: Boolean = true,
    val trendingGroupsLoadingState: LoadingState = LoadingState.LOADING,
    val trendingGroups: List<TruthGroup> = emptyList(),
    val removingTrendingGroups: Boolean = false,
    val groupRelationships: Map<String, GroupRelationship>
) : ViewModelState {

    /**
     * Passes fields by position, so their order must match the TrendingGroupsUiState constructor.
     */
    override fun toUiState() = TrendingGroupsUiState(
        isGridView,
        trendingGroupsLoadingState,
        trendingGroups,
        removingTrendingGroups,
        groupRelationships
    )

}
