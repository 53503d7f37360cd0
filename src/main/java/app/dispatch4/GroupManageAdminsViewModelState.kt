/*
 * Holds the manage-admins view-model state and maps it field for field onto
 * GroupManageAdminsUiState through toUiState, so the UI reads exactly these values, with the
 * member list passed by reference rather than copied.
 */
package app.dispatch4

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.common.base.ViewModelState
import app.query.GroupMember
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/**
 * Only groupRelationships must be supplied; a fresh state starts LOADING with an empty
 * SnapshotStateList, no group and zero pending members.
 */
data class GroupManageAdminsViewModelState(
    val groupRelationships: Map<String, GroupRelationship>,
    val loadingState: LoadingState = LoadingState.LOADING,
    val groupMembers: List<GroupMember> = SnapshotStateList(),
    val groupToDisplay: TruthGroup? = null,
    val pendingMembersCount: Int = 0,
) : ViewModelState {
    override fun toUiState(): GroupManageAdminsUiState {
        return GroupManageAdminsUiState(
            groupRelationships = groupRelationships,
            loadingState = loadingState,
            groupMembers = groupMembers,
            groupToDisplay = groupToDisplay,
            pendingMembersCount = pendingMembersCount,
        )
    }
}
