/*
 * Holds group fields that may be null and converts them to the UI state, turning each null into an
 * empty string.
 */
package app.groups.pendingrequests

import app.common.base.ViewModelState

data class GroupRequestPendingViewModelState(
    val groupId: String?,
    val groupDisplayName: String?,
) : ViewModelState {

    override fun toUiState(): GroupRequestPendingUiState =
        GroupRequestPendingUiState.State(
            groupId = groupId.orEmpty(),
            groupDisplayName = groupDisplayName.orEmpty(),
        )

}
