/*
 * Registers the email recovery screen as a sign-in navigation destination that renders Route.
 */
package selnerel

import androidx.navigation.NavGraphBuilder
import app.navigation.screens.SignInNavGraph
import app.navhost.routes.composable as composableRoute

fun NavGraphBuilder.addSelneRelByEmailDestination() {
    composableRoute(SignInNavGraph.SelneRelByEmailDestination) {
        SelneRelByEmailScreen.Route()
    }
}
