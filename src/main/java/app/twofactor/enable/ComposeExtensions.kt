/*
 * Registers Enable2FAStartRoute on this NavGraphBuilder so that navigating to it shows
 * Enable2FAStartScreen's view-model-backed Route.
 */
package app.twofactor.enable

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable as composableRoute
import app.navigation.routes.PreferencesGraph

fun NavGraphBuilder.applyDefaults() {
    composableRoute(
        route = PreferencesGraph.Enable2FAGraph.Enable2FAStartRoute,
        content = { Enable2FAStartScreen.Route() },
    )
}
