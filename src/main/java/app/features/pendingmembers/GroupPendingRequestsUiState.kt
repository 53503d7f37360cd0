package app.features.pendingmembers

import app.common.base.UiState
import com.torletor.app.features.groups.profile.pendingmembers.PendingMemberStatus
import com.torletor.core.data.models.TorleTorUser

/**
 * UI state of the group pending members screen.
 */
data class GroupPendingRequestsUiState(
    val isLoading: Boolean,
    val totalPendingMembersCount: Int,
    val pendingMembers: List<TorleTorUser>,
    val pendingMembersStatuses: Map<String, PendingMemberStatus>,
) : UiState
