/*
 * Holds the join groups view model's loading state, groups, relationships and next page link, and
 * maps them to a JoinGroupsScreenState; nextPageLink never reaches the screen state.
 */
package app.onboarding.joingroups

import app.common.base.ViewModelState
import app.paging2.LinkHeader
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

data class JoinGroupsViewModelState(
    val loadingState: UiLoadingState = UiLoadingState.LOADING,
    val groups: Set<TruthGroup> = emptySet(),
    val groupRelationships: Map<String, GroupRelationship> = emptyMap(),
    val nextPageLink: LinkHeader? = null,
) : ViewModelState {

    override fun toUiState() = when (loadingState) {
        // FAILED drops all held data, so groups loaded before a failure are not shown.
        UiLoadingState.FAILED -> JoinGroupsScreenState.Error
        UiLoadingState.LOADING -> JoinGroupsScreenState.Success(
            isLoading = true,
            groups = groups,
            groupRelationships = groupRelationships,
        )
        // Carries the same data as LOADING with the flag cleared; only this branch passes groups
        // through toSet.
        UiLoadingState.SUCCEEDED -> JoinGroupsScreenState.Success(
            isLoading = false,
            groups = groups.toSet(),
            groupRelationships = groupRelationships,
        )
    }
}
