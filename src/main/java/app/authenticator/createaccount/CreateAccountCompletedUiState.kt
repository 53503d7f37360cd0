/*
 * Describes the account-created screen's state; its one variant holds a loading flag.
 */
package app.authenticator.createaccount

import app.common.base.UiState

sealed interface CreateAccountCompletedUiState: UiState {
    data class State(
        val isLoading: Boolean,
    ): CreateAccountCompletedUiState
}
