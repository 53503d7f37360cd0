/*
 * Registers the phone-based password recovery screen as a destination in a navigation graph.
 */
package selnerel

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions as addDestination
import app.navigation.screens.SignInNavGraph

/**
 * Call inside a navigation graph builder; the destination renders the screen's Route composable.
 */
fun NavGraphBuilder.addRecoverPasswordByPhoneDestination() {
  addDestination(
    SignInNavGraph.RecoverPasswordByPhoneDestination,
    content = { RecoverPasswordByPhoneScreen.Route() },
  )
}
