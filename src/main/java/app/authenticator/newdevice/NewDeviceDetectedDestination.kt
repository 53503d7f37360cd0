package app.authenticator.newdevice

import android.accounts.Account
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable as composableScreen
import app.navigation.screens.NewDeviceDetectedStartRoute
import app.navigation.screens.NewDeviceDetectedVerifyCodeRoute

/**
 * Registers the start screen of the new device detected flow (pick how to get the code, or enter
 * it when only one way is offered). The callback goes to the view model's verify call.
 */
fun NavGraphBuilder.newDeviceDetectedDestination(onAuthenticated: (Account) -> Unit) {
    composableScreen(NewDeviceDetectedStartRoute) {
        NewDeviceDetectedScreen.Route(onAuthenticated = onAuthenticated)
    }
}

/**
 * Registers the verify-code screen of the new device detected flow.
 */
fun NavGraphBuilder.newDeviceDetectedVerifyCodeDestination(
    onAuthenticated: (Account) -> Unit,
) {
    // The callback is passed through unchanged to the screen, which forwards it to the view
    // model's verify call.
    composableScreen(NewDeviceDetectedVerifyCodeRoute) {
        NewDeviceDetectedVerifyCodeScreen.Route(onAuthenticated = onAuthenticated)
    }
}
