/*
 * Registers the auth challenge screen at SignInNavGraph.AuthChallengeDestination and passes
 * onAuthenticated through to its Route.
 */
package auth.challenge

import android.accounts.Account
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.screens.SignInNavGraph

fun NavGraphBuilder.authChallengeDestination(
    onAuthenticated: (Account) -> Unit,
) = composable(route = SignInNavGraph.AuthChallengeDestination) {
    AuthChallengeScreen.Route(onAuthenticated = onAuthenticated)
}
