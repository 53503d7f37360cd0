/*
 * Adds the destination whose content is the completed screen's Route, built through the app's
 * transition-aware composable helper.
 */
package selnerel

import androidx.navigation.NavGraphBuilder
import app.navigation.screens.SignInNavGraph
import app.navhost.routes.composable as addComposableWithTransitions

/**
 * Registers the recover-credential-by-email-completed screen in the navigation graph.
 */
fun NavGraphBuilder.buildNavGraph() {

    // Route is called without arguments, so its default hiltViewModel parameter supplies the view
    // model.
    addComposableWithTransitions(
        route = SignInNavGraph.SelneRelByEmailCompletedDestination,
        content = { SelneRelByEmailCompletedScreen.Route() }
    )

}
