package app.verifyemail

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navhost.routes.addNavigation
import app.navigation.routes.VerifyEmailGraph

/**
 * Registers the enter-email destination; Route obtains its view model through Hilt.
 */
fun NavGraphBuilder.verifyEmailEnterEmailScreen() {
    addComposableWithTransitions(
        navRoute = VerifyEmailGraph.VerifyEmailEnterEmailRoute,
        content = { VerifyEmailEnterEmailScreen.Route() },
    )
}

/**
 * The verify-email graph (the settings' Email row opens it while the address is unverified): the
 * address, then the mailed code.
 */
fun NavGraphBuilder.verifyEmailGraph() {
    addNavigation(VerifyEmailGraph) {
        verifyEmailEnterEmailScreen()
        registerVerifyEmailRoutes()
    }
}
