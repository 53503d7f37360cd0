/*
 * Registers the code entry screen in the navigation graph, rendering Route with its default Hilt
 * view model.
 */
package app.verifyemail

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable as composableScreen
import app.navigation.routes.VerifyEmailGraph as AppRoute

fun NavGraphBuilder.registerVerifyEmailRoutes() {
    composableScreen(
        route = AppRoute.VerifyEmailEnterOtpRoute,
        content = { VerifyEmailEnterOtpScreen.Route() }
    )
}
