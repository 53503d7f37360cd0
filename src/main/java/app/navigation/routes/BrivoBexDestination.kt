/*
 * A fixed navigation destination made of a constant route pattern and screen name; no nested
 * RouteBase object is declared here.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object BrivoBexDestination : NavRoute {
    private val routePattern = "trending-truths"
    private val screenName = "trending_truths_screen"

    override fun route(): String = routePattern

    override fun routeSuffix(): String = screenName
}
