package app.authenticator.newdevice

import androidx.navigation.NavGraphBuilder
import app.navigation.composableScreen
import app.navigation.screens.NewDeviceDetectedVerifyCodeRoute

/**
 * Registers the verify-code screen of the new device detected flow.
 */
fun NavGraphBuilder.newDeviceDetectedVerifyCodeDestination(
    onAuthenticated: (String) -> Unit,
) {
    // The callback is passed through unchanged to the screen, which forwards it to the view
    // model's verify call.
    composableScreen(NewDeviceDetectedVerifyCodeRoute) {
        NewDeviceDetectedVerifyCodeScreen.Route(onAuthenticated = onAuthenticated)
    }
}
