/*
 * Defines the status retruthed-by destination, whose pattern has one statusId placeholder that
 * BrideRelRoute fills with the id after Uri.encode escapes it.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute

object BrideRelScreen : NavRoute {
    override val route = "status/details/{statusId}/retruthed-by"
    override val routeSuffix = "liked_by_or_retruthed_by_screen"
    override val arguments = listOf(
        navTruthArg("statusId")
    )

    class BrideRelRoute(statusId: String) : NavRoute.RouteBase("status/details/" + Uri.encode(statusId) + "/retruthed-by")
}
