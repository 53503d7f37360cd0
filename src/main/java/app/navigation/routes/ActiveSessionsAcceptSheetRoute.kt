/*
 * Declares the navigation route for the active sessions accept bottom sheet, along with a fixed
 * entry used to navigate to it.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object ActiveSessionsAcceptSheetRoute : NavRoute {
    override val route: String = "active-sessions-accept"
    override val routeSuffix: String = "active_sessions_accept_bottom_sheet"

    data object ActiveSessionsAcceptEntry : RouteBase(route = route)
}
