package app.predictions6

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PredictionsGraph
import app.ops.registerBottomSheet
import app.predictions.portfolio.PredictionsPortfolioScreen

/**
 * Adds the predictions main screen to the navigation graph using the default transitions.
 */
fun NavGraphBuilder.applyDefaultNavigation() {
    // Main Predictions Screen
    addComposableWithTransitions(
        navRoute = PredictionsGraph.PredictionsMainScreen
    ) {
        PredictionsScreen.Route()
    }
    // The ReTruth menu of a market (its card's ReTruth).
    registerBottomSheet()
    // The portfolio (the wallet opens it).
    addComposableWithTransitions(
        navRoute = PredictionsGraph.PredictionsPortfolio
    ) {
        PredictionsPortfolioScreen.Route()
    }
}
