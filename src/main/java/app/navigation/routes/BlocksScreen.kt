/*
 * Declares a parameterless destination, and its route object hands the bare route string on
 * unchanged.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object BlocksScreen : NavRoute {
    override val route = "blocks"
    override val routeSuffix = "blocks_screen"

    data object BlocksScreenRoute : NavRoute.RouteBase(BlocksScreen.route)
}
