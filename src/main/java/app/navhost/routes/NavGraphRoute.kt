/*
 * Describes a route for a nested graph: it has an empty route suffix and names the route it opens
 * first.
 */
package app.navhost.routes

interface NavGraphRoute : NavRoute {
    override fun routeSuffix(): String = ""

    val start: NavRoute
}
