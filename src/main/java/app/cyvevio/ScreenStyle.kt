package app.cyvevio

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable as composableRoute
import app.navigation.routes.CyveVioScreen

/**
 * Registers this screen's composable under the CyveVioScreen route.
 */
fun NavGraphBuilder.configure() {
    composableRoute(CyveVioScreen) { FollowerAndFollowingScreen.Route() }
}
