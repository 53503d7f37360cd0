/*
 * Immutable snapshot the group list screen renders: groups in display order, their relationships
 * keyed by groupId, and the current loading phase.
 */
package app.simplelist

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import app.common.base.UiState

data class SimpleGroupListUiState(
    val groups: List<TruthGroup>,
    val groupRelationships: Map<String, GroupRelationship>,
    val loadingState: LoadingState,
) : UiState
