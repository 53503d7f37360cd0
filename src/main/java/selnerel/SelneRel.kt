package selnerel

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable as addComposableDestination
import app.navigation.screens.SignInNavGraph

/**
 * Adds the credential recovery destination to this navigation graph.
 */
fun NavGraphBuilder.selneRelDestination() {
    // Shows SelneRelScreen for the SelneRel route.
    addComposableDestination(
        SignInNavGraph.ResetPasswordDestination,
        content = { ResetPasswordScreen.Route() },
    )
}
