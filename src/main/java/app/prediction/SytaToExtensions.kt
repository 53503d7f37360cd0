/*
 * Registers this screen's destination in a navigation graph.
 */
package app.prediction

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.PredictionsGraph

fun NavGraphBuilder.configureDefaults() {
    // Binds the SytaToProfile route to the shared screen lambda.
    composable(
        PredictionsGraph.SytaToProfile,
        content = SytaToComposables.screenContent,
    )
}
