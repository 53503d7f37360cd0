/*
 * Holds the groups search tab's display state: loading status, a scroll-to-top flag, the found
 * groups and relationships keyed by string.
 */
package app.discover

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

data class DiscoverSearchGroupsTabUiState(
    val loadingState: LoadingState,
    val scrollToTop: Boolean,
    val groups: List<TruthGroup>,
    val groupRelationships: Map<String, GroupRelationship>,
) : UiState
