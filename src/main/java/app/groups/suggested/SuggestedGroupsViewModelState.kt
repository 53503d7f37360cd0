/*
 * Holds the suggested-groups screen's view-model state and maps it to the state the screen
 * renders.
 */
package app.groups.suggested

import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/**
 * Every field except groupRelationships has a default, so each construction must supply that map;
 * the defaults are a LOADING state with an empty group list.
 */
data class SuggestedGroupsViewModelState(
    val isGridView: Boolean = true,
    val title: String = "",
    val centerTitle: Boolean = false,
    val suggestedGroupsLoadingState: LoadingState = LoadingState.LOADING,
    val suggestedGroups: List<TruthGroup> = emptyList(),
    val groupRelationships: Map<String, GroupRelationship>,
    val hasTitle: Boolean = false,
) : ViewModelState {
    /**
     * Copies the fields into SuggestedGroupsState by name, so any new field the UI needs must be
     * passed here too.
     */
    override fun toUiState(): SuggestedGroupsState =
        SuggestedGroupsState(
            isGridView = isGridView,
            title = title,
            suggestedGroupsLoadingState = suggestedGroupsLoadingState,
            suggestedGroups = suggestedGroups,
            centerTitle = centerTitle,
            groupRelationships = groupRelationships,
        )
}
