/*
 * Screen-facing snapshot built by GroupMembershipViewModelState.toUiState, with the same four
 * fields; visibility and uiLoadingState are var and can be reassigned after construction.
 */
package app.group.create

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupVisibility

data class GroupMembershipState(
    val groupId: String?,
    var visibility: GroupVisibility,
    var uiLoadingState: UiLoadingState?,
    val groupRelationships: Map<String, GroupRelationship>
) : UiState
