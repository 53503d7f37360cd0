package app.predictions6

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PredictionsGraph
import app.ops.registerBottomSheet
import app.ops.applyMenu
import app.predictions.eventdetails.EventDetailsScreen
import app.predictions.order2.OrderScreen
import app.predictions.portfolio.PredictionsPortfolioScreen
import app.navhost.routes.addComposable
import com.torletor.features.predictions.portfolio.bottomsheet.PredictionPositionBottomSheet
import predictions.sell.SellPositionScreens
import app.prediction.configureDefaults
import app.tags.InsufficientFundsBottomSheet
import card.deposit.CardDepositScreen
import app.cdna.onboarding.CdnaOnboardingScreen
import cdna.login.CdnaLoginScreen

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
    // The overflow menu of a retruthed market (mention, mute or block the account that retruthed it).
    applyMenu()
    // A market's event (its card opens it), and the order screen its contracts' sides open.
    addComposableWithTransitions(
        navRoute = PredictionsGraph.PredictionEventDetails
    ) {
        EventDetailsScreen.Screen()
    }
    addComposableWithTransitions(
        navRoute = PredictionsGraph.PredictionOrder
    ) {
        OrderScreen.Route()
    }
    // The portfolio (the wallet opens it).
    addComposableWithTransitions(
        navRoute = PredictionsGraph.PredictionsPortfolio
    ) {
        PredictionsPortfolioScreen.Route()
    }
    // A position's sheet (its row in the portfolio), and the sell flow its Sell opens.
    addComposable(PredictionsGraph.PositionSheet) { PredictionPositionBottomSheet.Route() }
    addComposableWithTransitions(navRoute = PredictionsGraph.SellPositionEdit) { SellPositionScreens.Edit() }
    addComposableWithTransitions(navRoute = PredictionsGraph.SellPositionReview) { SellPositionScreens.Review() }
    addComposableWithTransitions(navRoute = PredictionsGraph.PositionSoldSuccess) { SellPositionScreens.Sold() }
    // The insufficient-funds sheet (a side's buy the trading cash does not cover) and the card
    // deposit its Deposit opens.
    addComposableWithTransitions(navRoute = PredictionsGraph.CardDeposit) { CardDepositScreen.Route() }
    addComposable(PredictionsGraph.InsufficientFunds) { InsufficientFundsBottomSheet.Route() }
    // The payment provider's onboarding (a side's buy before it has the user onboarded) and its sign-in.
    addComposableWithTransitions(navRoute = PredictionsGraph.EnableTrading) { CdnaOnboardingScreen.Route() }
    addComposableWithTransitions(navRoute = PredictionsGraph.AuthRequired) { CdnaLoginScreen.Route() }
    // A prediction group's profile (the group's name on a market card opens it).
    configureDefaults()
}
