package app.groups.pendingrequests

import state.ViewModelState

internal data class GroupRequestPendingViewModelState(
    val groupId: String?,
    val groupDisplayName: String?,
) : ViewModelState {

    /**
     * A null id or name becomes an empty string, so UI state never holds null.
     */
    override fun getState(): GroupRequestPendingState =
        GroupRequestPendingState.State(
            groupId = groupId.orEmpty(),
            groupDisplayName = groupDisplayName.orEmpty(),
        )

}
