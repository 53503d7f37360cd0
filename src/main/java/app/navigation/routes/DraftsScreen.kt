/*
 * Defines the status drafts destination; its pattern has no placeholders, so DraftsRoute passes
 * the same literal path.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object DraftsScreen : NavRoute {
    override val route = "status/drafts"
    override val routeSuffix = "truth_drafts_screen"

    object DraftsRoute : NavRoute.RouteBase("status/drafts")
}
