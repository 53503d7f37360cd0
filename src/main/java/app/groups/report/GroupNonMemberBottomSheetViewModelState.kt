/*
 * State the view model holds and replaces by copy; by default it has no group and no avatars.
 */
package app.groups.report

import app.group.GroupDTO as GroupDto
import app.common.base.ViewModelState

data class GroupNonMemberBottomSheetViewModelState(
    val groupToDisplay: GroupDto? = null,
    val memberAvatarsUris: Set<String> = emptySet()
) : ViewModelState {
    /**
     * Copies both fields unchanged into the UI state.
     */
    override fun toUiState(): GroupNonMemberBottomSheetUiState {
        return GroupNonMemberBottomSheetUiState(
            groupToDisplay = groupToDisplay,
            memberAvatarsUris = memberAvatarsUris
        )
    }
}
