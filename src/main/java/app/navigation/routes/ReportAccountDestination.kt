/*
 * A bottom-sheet destination with a constant pattern. The nested RouteBase object takes its string
 * from route(), so the two cannot drift apart.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object ReportAccountDestination : NavRoute {
    private val routePattern = "report-account"
    private val screenName = "report_account_bottom_sheet"

    override fun route(): String = routePattern

    override fun routeSuffix(): String = screenName

    data object ReportAccountRoute : NavRoute.RouteBase(ReportAccountDestination.route())
}
