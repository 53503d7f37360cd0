/*
 * Registers the credential-to-recover destination in the sign-in graph, rendering the screen's
 * Route with its Hilt view model.
 */
package selnerel

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.screens.SignInNavGraph

fun NavGraphBuilder.configure() {
    composable(SignInNavGraph.CredentialToRecoverDestination) {
        CredentialToRecoverScreen.Route()
    }
}
