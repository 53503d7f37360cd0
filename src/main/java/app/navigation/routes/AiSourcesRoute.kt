/*
 * Declares the AI sources route with a resultId placeholder, plus an instance class that builds
 * the concrete path.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object AiSourcesRoute : NavRoute {
    override val route: String = "truth_ai_sources/{resultId}"
    override val routeSuffix: String = "TruthAISources"

    override val arguments = listOf(navTruthArg("resultId"))

    /**
     * Puts resultId straight into the path, so resultId "42" gives "truth_ai_sources/42".
     */
    data class AiSourcesInstance(val resultId: String): RouteBase("truth_ai_sources/$resultId")
}
