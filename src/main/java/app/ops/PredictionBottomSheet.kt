package app.ops

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposable as bottomSheet
import app.navigation.routes.PredictionsGraph

/**
 * Binds the dravatia menu sheet route to its composable content.
 */
fun NavGraphBuilder.registerBottomSheet() {
    bottomSheet(
        PredictionsGraph.DravatiaPredictionMenuSheet,
        DravaTiaMenuSingletons.composableLambda,
    )
}
