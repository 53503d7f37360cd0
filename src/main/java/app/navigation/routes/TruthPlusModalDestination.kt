/*
 * A bottom-sheet destination with a fixed pattern. Its nested RouteBase object is built from
 * route(), so the pattern is defined in one place.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object TruthPlusModalDestination : NavRoute {
    private val routePattern = "truth-plus-modal-bottom-sheet"
    private val screenName = "truth_plus_modal_bottom_sheet"

    override fun route(): String = routePattern

    override fun routeSuffix(): String = screenName

    data object TruthPlusModalRoute : NavRoute.RouteBase(TruthPlusModalDestination.route())
}
