/*
 * A bottom-sheet destination with a fixed pattern. Its RouteBase object derives its string from
 * route(), so the two always match.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object ReportStatusDestination : NavRoute {
    private val routePattern = "report-status"
    private val screenName = "report_status_bottom_sheet"

    override fun route(): String = routePattern

    override fun routeSuffix(): String = screenName

    data object ReportStatusRoute : NavRoute.RouteBase(ReportStatusDestination.route())
}
