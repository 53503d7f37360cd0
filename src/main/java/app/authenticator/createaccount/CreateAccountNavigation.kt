package app.authenticator.createaccount

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.screens.EnterBirthdayDestination

/**
 * Registers the birthday step of account creation (the route [CreateAccountRepository.Step.ENTER_BIRTHDAY]
 * navigates to).
 */
fun NavGraphBuilder.addCreateAccountRoute() {
    addComposableWithTransitions(
        EnterBirthdayDestination,
        content = CreateAccountBirthdayComposables.lambdaBirthdayScreen
    )
}
