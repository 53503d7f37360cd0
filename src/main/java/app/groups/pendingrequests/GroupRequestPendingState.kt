/*
 * Defines the single UI state, which holds a group's identifier and display name.
 */
package app.groups.pendingrequests

import app.common.base.UiState

sealed interface GroupRequestPendingUiState : UiState {
    data class State(
        val groupId: String,
        val groupDisplayName: String,
    ) : GroupRequestPendingUiState
}
