package app.groups.pendingrequests

import state.UiState

sealed interface GroupRequestPendingState : UiState {
    /**
     * Fields are non-null; absent values arrive here as empty strings.
     */
    data class State(
        val groupId: String,
        val groupDisplayName: String,
    ) : GroupRequestPendingState
}
