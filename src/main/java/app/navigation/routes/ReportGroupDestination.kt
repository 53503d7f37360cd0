/*
 * A bottom-sheet destination with a fixed pattern. The nested RouteBase object reuses route(), so
 * a single string defines both.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object ReportGroupDestination : NavRoute {
    private val routePattern = "report-group"
    private val screenName = "report_group_bottom_sheet"

    override fun route(): String = routePattern

    override fun routeSuffix(): String = screenName

    data object ReportGroupRoute : NavRoute.RouteBase(ReportGroupDestination.route())
}
