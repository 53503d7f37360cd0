package app.authenticator.createaccount

import androidx.navigation.NavGraphBuilder as A_2
import app.navhost.routes.addComposableWithTransitions
import app.navigation.screens.EnterAccountInfoDestination

/**
 * Registers the account-info screen using the shared transition setup.
 */
fun A_2.addCreateAccount() {
  addComposableWithTransitions(
    EnterAccountInfoDestination,
    content = { CreateAccountScreen.CreateAccountRoute() }
  )
}
