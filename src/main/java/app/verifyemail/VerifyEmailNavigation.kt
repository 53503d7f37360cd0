package app.verifyemail

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.VerifyEmailGraph

/**
 * Registers the enter-email destination; Route obtains its view model through Hilt.
 */
fun NavGraphBuilder.verifyEmailEnterEmailScreen() {
    addComposableWithTransitions(
        route = VerifyEmailGraph.EnterEmail,
        content = { VerifyEmailEnterEmailScreen.Route() },
    )
}
