/*
 * Adds the login destination to a navigation graph and renders LoginScreen.Route for it. The
 * authenticator flag, the optional preset username and the success callback pass through
 * unchanged, and the success callback receives the signed-in Account.
 */
package app.dispatch3

import android.accounts.Account
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.screens.SignInNavGraph

fun NavGraphBuilder.showLoginSheet(
    onAuthenticated: (Account) -> Unit,
    isAuthenticator: Boolean = false,
    initialUniqueId: String? = null,
) {
    // The content lambda runs in AnimatedContentScope, so this is passed along with the back stack
    // entry the lambda receives.
    composable(
        route = SignInNavGraph.LoginDestination,
        content = {
            loginDestinationBody(isAuthenticator, initialUniqueId, onAuthenticated, this, it)
        },
    )
}

@Composable
private fun loginDestinationBody(
    isLoginForAuthenticator: Boolean,
    usernameToAuthenticateWith: String?,
    onAuthenticated: (Account) -> Unit,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    LoginScreen.Route(
        isLoginForAuthenticator,
        usernameToAuthenticateWith,
        onAuthenticated
    )
}
