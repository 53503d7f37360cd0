package app.groups.members2

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import app.query.GroupMember
import app.common.base.UiState

/**
 * UI state for the group members screen.
 */
data class GroupMembersUiState(

    val groupRelationships: Map<String, GroupRelationship>,

    val loadingState: LoadingState,

    val groupMembers: List<GroupMember>,

    val groupToDisplay: TruthGroup? = null,

    val pendingMembersCount: Int = 0,

    val membersSearchQueryValue: String = "",

    ) : UiState
