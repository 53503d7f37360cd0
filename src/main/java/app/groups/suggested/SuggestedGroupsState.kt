package app.groups.suggested

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/**
 * UI state for the suggested groups screen.
 *
 * @property isGridView Indicates if the display is in grid or list mode.
 * @property title Screen title.
 * @property centerTitle Indicates if the title should be centered.
 * @property suggestedGroupsLoadingState Loading state of the suggested groups.
 * @property suggestedGroups The suggested groups.
 * @property groupRelationships Relationships with the groups.
 */
data class SuggestedGroupsState(
    val isGridView: Boolean,
    val title: String,
    val centerTitle: Boolean,
    val suggestedGroupsLoadingState: LoadingState,
    val suggestedGroups: List<TruthGroup>,
    val groupRelationships: Map<String, GroupRelationship>,
) : UiState
