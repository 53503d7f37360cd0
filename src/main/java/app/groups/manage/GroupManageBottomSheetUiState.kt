/*
 * Holds the immutable snapshot the group management bottom sheet draws from: relationships keyed
 * by string, loading progress, members, the shown group, a pending count and a targeted member.
 */
package app.groups.manage

import app.common.base.UiState
import app.query.GroupMember
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/**
 * Every field must be passed in; the defaults live in the view-model state, whose toUiState builds
 * this class.
 */
data class GroupManageBottomSheetUiState(
    val groupRelationships: Map<String, GroupRelationship>,
    val loadingState: LoadingState,
    val groupMembers: List<GroupMember>,
    val groupToDisplay: TruthGroup?,
    val pendingMembersCount: Int,
    val targetMemberId: String?
) : UiState
