/*
 * Immutable login form snapshot: field text, per-field errors, loading, button enablement and
 * username lock.
 */
package app.dispatch3

import app.errors.ErrorMessage
import app.common.base.UiState

data class LoginUiState(
    val isLoading: Boolean,
    val username: String,
    val usernameErrorMessage: ErrorMessage?,
    val password: String,
    val passwordErrorMessage: ErrorMessage?,
    val loginButtonEnabled: Boolean,
    val isFixedUsername: Boolean,
): UiState
