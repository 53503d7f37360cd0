/*
 * Declares the navigation route for the active sessions page. It has a single fixed entry because
 * the route takes no arguments.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object ActiveSessionsPageRoute : NavRoute {
    override val route: String = "active-sessions-page"
    override val routeSuffix: String = "active_sessions_page"

    data object ActiveSessionsPageEntry : RouteBase(route = route)
}
