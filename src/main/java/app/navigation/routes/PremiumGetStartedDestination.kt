/*
 * A fixed navigation destination with no arguments. Its nested RouteBase object is built from
 * route(), so changing routePattern also changes the route it carries.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object PremiumGetStartedDestination : NavRoute {
    private val routePattern = "premium-get-started"
    private val screenName = "premium_get_started_screen"

    override fun route(): String = routePattern

    override fun routeSuffix(): String = screenName

    data object PremiumGetStartedRoute : NavRoute.RouteBase(PremiumGetStartedDestination.route())
}
