/*
 * Immutable snapshot of the trending-groups screen that is handed to the UI, built from the view
 * model state.
 */
package app.groups.trending

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

data class TrendingGroupsUiState(
    val isGridView: Boolean,
    val trendingGroupsLoadingState: LoadingState,
    val trendingGroups: List<TruthGroup>,
    val removingTrendingGroups: Boolean,
    val groupRelationships: Map<String, GroupRelationship>
) : UiState {

    /**
     * Prints every field but labels the object State rather than using the class name.
     */
    override fun toString() =
        "State(isGridView=$isGridView, trendingGroupsLoadingState=$trendingGroupsLoadingState, " +
            "trendingGroups=$trendingGroups, removingTrendingGroups=$removingTrendingGroups, " +
            "groupRelationships=$groupRelationships)"

}
