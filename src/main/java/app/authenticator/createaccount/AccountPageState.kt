package app.authenticator.createaccount

import app.chat.model.PageOf
import app.common.base.UiState

/**
 * Sealed, so a when over these states can be checked exhaustively.
 */
sealed interface AccountPageState : UiState {
    /**
     * Immutable snapshot; derive updated states with copy().
     */
    data class State(
        val isLoading: Boolean,
        val pageOf: PageOf,
    ) : AccountPageState
}
