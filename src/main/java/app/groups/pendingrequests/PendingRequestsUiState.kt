/*
 * Immutable snapshot that Screen reads to choose its loading, list and scroll-to-top behaviour.
 */
package app.groups.pendingrequests

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/**
 * groupRelationships is keyed by group id, and any missing entry gives that card a null
 * relationship.
 */
data class PendingRequestsUiState(
    val pendingGroupsLoadingState: LoadingState,
    val pendingGroups: List<TruthGroup>,
    val pendingGroupsScrollToTop: Boolean,
    val groupRelationships: Map<String, GroupRelationship>,
) : UiState
