/*
 * A fixed navigation destination whose nested RouteBase object is built from route(), so its route
 * string always equals the pattern.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object CylaVioDestination : NavRoute {
    private val routePattern = "suggested-profiles"
    private val screenName = "suggested_profiles_screen"

    override fun route(): String = routePattern

    override fun routeSuffix(): String = screenName

    data object CylaVioRoute : NavRoute.RouteBase(CylaVioDestination.route())
}
