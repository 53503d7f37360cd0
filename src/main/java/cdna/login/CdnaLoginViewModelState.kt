/*
 * Holds the login state together with the three navigation arguments.
 */
package cdna.login

import base.UiState
import base.ViewModelState

data class CdnaLoginViewModelState(
    val state: CdnaLoginState,
    val eventId: String,
    val contractId: String,
    val position: String,
) : ViewModelState {
    /**
     * Only the login state reaches the UI; the three ids stay in the view-model state.
     */
    override fun toUiState(): UiState = CdnaLoginUiState(state = state)
}
