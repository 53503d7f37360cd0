/*
 * Registers the retruthed prediction overflow sheet route on a navigation graph, rendering its
 * Route with a Hilt-provided view model.
 */
package app.ops

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import app.navigation.routes.PredictionsGraph
import app.navhost.routes.addComposable

fun NavGraphBuilder.applyMenu(){
    addComposable(
        PredictionsGraph.RetruthedPredictionOverflowSheet
    ) {
        RetruthedPredictionOverflowBottomSheet.Route(hiltViewModel())
    }
}
