/*
 * Holds the login form's fields and errors, and turns them into the UI state, where the login
 * button's enabled flag is derived from the fields.
 */
package app.dispatch3

import app.common.base.ViewModelState
import app.errors.ErrorMessage

data class LoginState(

    val isLoading: Boolean = false,
    val username: String = "",
    val usernameErrorMessage: ErrorMessage? = null,
    val password: String = "",
    val passwordErrorMessage: ErrorMessage? = null,
    val isFixedUsername: Boolean = false,

    ) : ViewModelState {
    override fun toUiState(): LoginUiState {
        // The button is enabled only when both fields are non-empty; for example, a username with
        // an empty password leaves it disabled.
        return LoginUiState(
            isLoading = isLoading,
            username = username,
            usernameErrorMessage = usernameErrorMessage,
            password = password,
            passwordErrorMessage = passwordErrorMessage,
            isFixedUsername = isFixedUsername,
            loginButtonEnabled = username.isNotEmpty() && password.isNotEmpty()
        )
    }
}
