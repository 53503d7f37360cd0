/*
 * Holds the state the members view model keeps, with defaults of loading, no members, no group, an
 * empty query, zero pending and no target; toUiState copies every field into
 * GroupManageMembersUiState.
 */
package app.groups.members

import androidx.compose.runtime.mutableStateListOf
import app.common.base.ViewModelState
import app.query.GroupMember
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

data class GroupManageMembersViewModelState(
    val groupRelationships: Map<String, GroupRelationship>,
    val loadingState: LoadingState = LoadingState.LOADING,
    val groupMembers: List<GroupMember> = mutableStateListOf(),
    val groupToDisplay: TruthGroup? = null,
    val membersSearchQueryValue: String = "",
    val pendingMembersCount: Int = 0,
    val targetMemberId: String? = null
) : ViewModelState {
    /**
     * The arguments are positional, so pendingMembersCount comes before membersSearchQueryValue
     * here, which is the reverse of this class's declaration order.
     */
    override fun toUiState() = GroupManageMembersUiState(
        groupRelationships,
        loadingState,
        groupMembers,
        groupToDisplay,
        pendingMembersCount,
        membersSearchQueryValue,
        targetMemberId
    )
}
