/*
 * Holds composable lambdas for the login field icons, the top bar and a sample login form. The
 * sample renders LoginScreen.Screen with a fixed empty state and handlers that do nothing. Each
 * val keeps a single lambda object, so every read gets the same instance.
 */
package app.dispatch3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R

object LoginScreenComposables {
    val leadingIconLambda: @Composable () -> Unit = { leadingIconBody() }
    val trailingIconLambda: @Composable () -> Unit = { trailingIconBody() }
    private val loginFormLambda: @Composable () -> Unit = { loginFormBody() }
    val topBarLambda: @Composable RowScope.() -> Unit = { topBarBody() }

    @Composable
    private fun leadingIconBody() {
        Text(text = stringResource(R.string.login_leading_label))
    }

    @Composable
    private fun trailingIconBody() {
        Text(text = stringResource(R.string.login_trailing_label))
    }

    /**
     * These do-nothing members give the sample form callbacks that ignore all input, so typing or
     * tapping never changes what it shows.
     */
    private fun noopUnit() {
        Unit
    }

    private fun ignoreString(it: String) {
        Unit
    }

    private fun noopAction() {
        Unit
    }

    private fun ignoreStringArg(it: String) {
        Unit
    }

    // Sample content for the login screen with an empty state.
    @Composable
    private fun loginFormBody() {
        // Blank fields, no errors, no loading and a disabled button make the sample show the form
        // as it first looks.
        LoginScreen.Screen(
            uiState = LoginUiState(
                isLoading = false,
                username = "",
                usernameErrorMessage = null,
                password = "",
                passwordErrorMessage = null,
                loginButtonEnabled = false,
                isFixedUsername = false,
            ),
            loading = false,
            onForgotPasswordUsernameClick = ::noopAction,
            onUsernameChanged = ::ignoreString,
            onPasswordChanged = ::ignoreStringArg,
            onSubmit = ::noopUnit,
        )
    }

    /**
     * Has an empty body, so the top bar slot draws nothing.
     */
    @Composable
    private fun RowScope.topBarBody() {
    }
}
