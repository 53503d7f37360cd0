/*
 * Registers the account-info destination in the navigation graph with transitions, showing the
 * create-account route there.
 */
package app.authenticator.createaccount

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.screens.EnterAccountInfoDestination

fun NavGraphBuilder.addCreateAccount() {
  addComposableWithTransitions(
    EnterAccountInfoDestination,
    content = { CreateAccountScreen.CreateAccountRoute() }
  )
}
