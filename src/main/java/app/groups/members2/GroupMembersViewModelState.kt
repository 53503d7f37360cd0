package app.groups.members2

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import app.query.GroupMember
import app.common.base.ViewModelState

/**
 * Internal view model state used to track changes before storing
 * it as an immutable class for UI state.
 */
data class GroupMembersViewModelState(

    val groupRelationships: Map<String, GroupRelationship>,

    val loadingState: LoadingState = LoadingState.LOADING,

    val groupMembers: List<GroupMember> = F0.t_2(),

    val groupToDisplay: TruthGroup? = null,

    val membersSearchQueryValue: String = "",

    val pendingMembersCount: Int = 0,

    ) : ViewModelState {

    /**
     * Domain [UiState] representation of viewModelState.
     */
    override fun toUiState(): GroupMembersUiState =
        GroupMembersUiState(
            groupRelationships = groupRelationships,
            loadingState = loadingState,
            groupMembers = groupMembers,
            groupToDisplay = groupToDisplay,
            pendingMembersCount = pendingMembersCount,
            membersSearchQueryValue = membersSearchQueryValue
        )
}
