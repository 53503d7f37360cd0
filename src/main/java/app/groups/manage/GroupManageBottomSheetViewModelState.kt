/*
 * Holds the group management sheet's working state and turns it into the UI state on demand. Only
 * groupRelationships must be supplied; the rest start as loading, an empty member list, no group,
 * zero pending and no target member.
 */
package app.groups.manage

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.common.base.ViewModelState
import app.query.GroupMember
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

data class GroupManageBottomSheetViewModelState(
    val groupRelationships: Map<String, GroupRelationship>,
    val loadingState: LoadingState = LoadingState.LOADING,
    val groupMembers: List<GroupMember> = SnapshotStateList(),
    val groupToDisplay: TruthGroup? = null,
    val pendingMembersCount: Int = 0,
    val targetMemberId: String? = null
) : ViewModelState {
    /**
     * The arguments are positional and follow the UI state's constructor order, so adding or
     * reordering a field there needs the same change here.
     */
    override fun toUiState(): GroupManageBottomSheetUiState =
        GroupManageBottomSheetUiState(
            groupRelationships,
            loadingState,
            groupMembers,
            groupToDisplay,
            pendingMembersCount,
            targetMemberId
        )
}
