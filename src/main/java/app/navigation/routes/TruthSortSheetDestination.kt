/*
 * Declares the sort bottom sheet for a status. The route class Uri-encodes the status id so that
 * it stays one path segment matching {statusId}.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object TruthSortSheetDestination : NavRoute {

    override val route = "status/truth_sort_bottom_sheet/{statusId}"
    override val arguments = listOf(navTruthArg("statusId"))
    override val routeSuffix = "truth_sort_bottom_sheet"

    class TruthSortSheetRoute(statusId: String) :
        RouteBase("status/truth_sort_bottom_sheet/${Uri.encode(statusId)}")
}
