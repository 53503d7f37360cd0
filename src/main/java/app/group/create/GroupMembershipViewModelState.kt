/*
 * Membership view model state, defaulting to no group id, Unknown visibility, no loading state and
 * no relationships.
 */
package app.group.create

import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupVisibility

data class GroupMembershipViewModelState(
    val groupId: String? = null,
    var visibility: GroupVisibility = GroupVisibility.Unknown,
    var uiLoadingState: UiLoadingState? = null,
    val groupRelationships: Map<String, GroupRelationship> = emptyMap()
) : ViewModelState {

    /**
     * Copies each field into a new object, so reassigning visibility or uiLoadingState here later
     * leaves an already built state unchanged.
     */
    override fun toUiState() = GroupMembershipState(
        groupId = groupId,
        visibility = visibility,
        uiLoadingState = uiLoadingState,
        groupRelationships = groupRelationships
    )
}
