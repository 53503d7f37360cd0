package app.authenticator.createaccount

import a4.A_2
import app.navhost.routes.addComposableWithTransitions
import app.navigation.screens.EnterAccountInfoDestination

/**
 * Registers the account-info screen using the shared transition setup.
 */
fun A_2.addCreateAccount() {
  addComposableWithTransitions(
    EnterAccountInfoDestination.instance,
    content = CreateAccountNavComposables.lambdaAccountInfoScreen
  )
}
