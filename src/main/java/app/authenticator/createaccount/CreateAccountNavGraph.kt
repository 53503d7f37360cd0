/*
 * Registers the account-created destination in the navigation graph so that navigating to
 * AccountCreatedDestination shows the screen's Route.
 */
package app.authenticator.createaccount

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.screens.AccountCreatedDestination
import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
@OptIn(ExperimentalMaterial3Api::class)
fun NavGraphBuilder.addCreateAccountCompletedRoute() {
    composable(AccountCreatedDestination) {
       CreateAccountCompletedScreen.Route()
    }
}
