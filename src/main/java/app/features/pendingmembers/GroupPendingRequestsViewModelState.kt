package app.features.pendingmembers

import app.common.base.ViewModelState
import com.torletor.app.features.groups.profile.pendingmembers.PendingMemberStatus
import com.torletor.core.data.models.TorleTorUser

/**
 * Current state of group pending members loading (ViewModel state).
 */
data class GroupPendingRequestsViewModelState(
    val isLoading: Boolean = true,
    val totalPendingMembersCount: Int = 0,
    val pendingMembers: List<TorleTorUser> = emptyList(),
    val pendingMembersStatuses: Map<String, PendingMemberStatus> = emptyMap(),
    val nextLink: String? = null,
) : ViewModelState {

    /**
     * Converts [GroupPendingRequestsViewModelState] to an immutable state ready for UI to consume.
     *
     * @return [GroupPendingRequestsUiState] ready to be consumed by the UI
     */
    override fun toUiState() =
        GroupPendingRequestsUiState(
            isLoading = isLoading,
            totalPendingMembersCount = totalPendingMembersCount,
            pendingMembers = pendingMembers,
            pendingMembersStatuses = pendingMembersStatuses,
        )
}
