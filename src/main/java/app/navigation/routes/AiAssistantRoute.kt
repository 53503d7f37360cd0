/*
 * Declares the AI assistant route. Its entry repeats the route literal instead of reading route,
 * so the two strings must change together.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object AiAssistantRoute : NavRoute {
    override val route: String = "truth_ai_unified"
    override val routeSuffix: String = "TruthAI"

    data object AiAssistantEntry : RouteBase(route = "truth_ai_unified")
}
