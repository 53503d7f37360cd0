/*
 * Registers the recovery method destination in the sign-in navigation graph, whose content is the
 * screen's Route with its own view model.
 */
package selnerel

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable as composableRoute
import app.navigation.screens.SignInNavGraph

fun NavGraphBuilder.applyDefaultStyle() {
    composableRoute(
        route = SignInNavGraph.CredentialRecoveryMethodDestination,
        content = { CredentialRecoveryMethodScreen.Route() }
    )
}
