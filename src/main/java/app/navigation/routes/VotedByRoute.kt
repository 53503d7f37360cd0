/*
 * Declares the voted-by screen route for a status, with statusId placed in the middle of the path.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object VotedByRoute : NavRoute {
    override val route: String = "status/details/{statusId}/voted-by"
    override val routeSuffix: String = "voted_by_screen"

    override val arguments = listOf(navTruthArg("statusId"))

    /**
     * Encoding stops a statusId that contains a slash from splitting the path before the
     * "/voted-by" suffix.
     */
    class VotedByInstance(statusId: String) : RouteBase("status/details/${Uri.encode(statusId)}/voted-by")
}
