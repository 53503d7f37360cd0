/*
 * Declares the AI images route pattern, which has one resultId path placeholder registered as a
 * navigation argument.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object AiImagesRoute : NavRoute {
    override val route: String = "truth_ai_images/{resultId}"
    override val routeSuffix: String = "TruthAIImages"

    override val arguments = listOf(navTruthArg("resultId"))
}
