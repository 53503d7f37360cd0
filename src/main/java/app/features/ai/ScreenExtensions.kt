/*
 * Registers the AI sources route in the navigation graph and draws AISourcesScreen's Route there.
 */
package app.features.ai

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.AiSourcesRoute as TruthAiSourcesRoute

fun NavGraphBuilder.setupScreen() {
    composable(route = TruthAiSourcesRoute) {
        AISourcesScreen.Route()
    }
}
