/*
 * A fixed navigation destination with a constant pattern and screen name; the nested RouteBase
 * object reuses route(), so both strings stay identical.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object MutesDestination : NavRoute {
    private val routePattern = "mutes"
    private val screenName = "mutes_screen"

    override fun route(): String = routePattern

    override fun routeSuffix(): String = screenName

    data object MutesRoute : NavRoute.RouteBase(MutesDestination.route())
}
