/*
 * A fixed navigation destination made of a constant route pattern and screen name only, with no
 * nested RouteBase object.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object TrendingHashtagsDestination : NavRoute {
    private val routePattern = "trending-hash-tags"
    private val screenName = "trending_hashtags_screen"

    override fun route(): String = routePattern

    override fun routeSuffix(): String = screenName
}
