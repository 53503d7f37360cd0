/*
 * Holds the read-only values the member management screen renders;
 * GroupManageMembersViewModelState.toUiState builds it by copying each of its fields.
 */
package app.groups.members

import app.common.base.UiState
import app.query.GroupMember
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

data class GroupManageMembersUiState(
    val groupRelationships: Map<String, GroupRelationship>,
    val loadingState: LoadingState,
    val groupMembers: List<GroupMember>,
    val groupToDisplay: TruthGroup?,
    val pendingMembersCount: Int,
    val membersSearchQueryValue: String,
    val targetMemberId: String?
) : UiState
