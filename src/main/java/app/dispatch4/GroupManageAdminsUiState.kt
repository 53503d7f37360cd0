/*
 * Immutable manage-admins screen state for the UI: relationships keyed by string, loading state,
 * members, the displayed group and a pending-member count.
 */
package app.dispatch4

import app.common.base.UiState
import app.query.GroupMember
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

data class GroupManageAdminsUiState(
    val groupRelationships: Map<String, GroupRelationship>,
    val loadingState: LoadingState,
    val groupMembers: List<GroupMember>,
    val groupToDisplay: TruthGroup?,
    val pendingMembersCount: Int,
) : UiState
