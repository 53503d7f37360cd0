package selnerel

import androidx.navigation.NavGraphBuilder
import app.navigation.screens.SignInNavGraph
import routing.composableRoute

/**
 * Registers the recover-by-email destination. Route gets its view model from Hilt by default.
 */
fun NavGraphBuilder.configure() {
    composableRoute(SignInNavGraph.SelneRelByEmailDestination) {
        SelneRelByEmailScreen.Route()
    }
}
