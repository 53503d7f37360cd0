/*
 * Declares the predictions navigation graph, starting at the main screen, with one object per
 * destination: a route pattern whose braces name placeholders, a route-suffix string, an arguments
 * list for those placeholders, and often a nested Route type that fills them to make a concrete
 * path. The sell screens PositionSheet, SellPositionEdit, SellPositionReview and
 * PositionSoldSuccess each take the position's ids and side as six segments. The buy-side sheets
 * InsufficientFunds, EnableTrading and AuthRequired share one eventId/contractId/position layout.
 * Builders differ in escaping: some pass each value through Uri.encode, others append values as
 * given.
 */
package app.navigation.routes

import android.net.Uri
import androidx.navigation.NavType
import app.navhost.routes.NavGraphRoute
import app.navhost.routes.NavRoute

object PredictionsGraph : NavGraphRoute {
    override val route = "predictions"
    override val routeSuffix = "Predictions"

    /**
     * Navigating to the graph's route lands on predictions/main.
     */
    override val start: NavRoute = PredictionsMainScreen

    object PredictionsMainScreen : NavRoute {
        override val route = "predictions/main"
        override val routeSuffix = "predictions_main_screen"
    }

    object SytaToProfile : NavRoute {
        override val route = "predictions_group/profile/{groupId}/{predictionCategory}/{predictionSubcategory}"
        override val routeSuffix = "prediction_group_profile"
        override val arguments = listOf(
            navTruthArg("groupId"),
            navTruthArg("predictionCategory"),
            navTruthArg("predictionSubcategory")
        )

        data class SytaToProfileRoute(
            val groupId: String,
            val predictionCategory: String? = null,
            val predictionSubcategory: String? = null
        ) : NavRoute.RouteBase(
            buildString {
                append("predictions_group/profile/")
                append(groupId)
                append("/")
                // A null category or subcategory becomes an empty segment:
                // SytaToProfileRoute("42") yields predictions_group/profile/42// with both
                // trailing segments empty.
                append(predictionCategory ?: "")
                append("/")
                append(predictionSubcategory ?: "")
            }
        )
    }

    /** The user's portfolio: balance, open positions, watched markets, closed positions (the wallet opens it). */
    object PredictionsPortfolio : NavRoute {
        override val route = "predictions/portfolio"
        override val routeSuffix = "predictions_portfolio"

        /**
         * The pattern has no placeholders, so the object reuses it as the concrete path.
         */
        data object PredictionsPortfolioRoute : NavRoute.RouteBase(PredictionsPortfolio.route)
    }

    /** The order screen for a contract's side (PredictionOrderRoute builds the path). */
    object PredictionOrder : NavRoute {
        /**
         * PredictionOrderRoute fills these five placeholders in this same order; the price segment
         * is the only one it escapes.
         */
        override val route = "predictions_order/{eventId}/{contractId}/{side}/{orderType}/{price}"
        override val routeSuffix = "predictions_order"
    }

    object PredictionEventDetails : NavRoute {
        override val route = "predictions_event_details/{eventId}"
        override val routeSuffix = "PredictionEventDetails"

        /**
         * The eventId is inserted as given, e.g. ev-7 gives predictions_event_details/ev-7.
         */
        data class PredictionEventDetailsWithId(val eventId: String) : NavRoute.RouteBase("predictions_event_details/$eventId")
    }

    object RetruthedPredictionOverflowSheet : NavRoute {
        /**
         * Three placeholders, each listed in arguments in the same order as in the pattern.
         */
        override val route = "predictions/retruthed_overflow/{predictionStatusId}/{dravatiaAccountId}/{dravatiaAcct}"
        override val routeSuffix = "retruthed_prediction_overflow_bottom_sheet"
        override val arguments = listOf(
            navTruthArg("predictionStatusId"),
            navTruthArg("dravatiaAccountId"),
            navTruthArg("dravatiaAcct")
        )
    }

    object DravatiaPredictionMenuSheet : NavRoute {
        override val route = "predictions/dravatia_menu_bottom_sheet/{predictionStatusId}"
        override val routeSuffix = "dravatia_prediction_menu_bottom_sheet"
        override val arguments = listOf(
            navTruthArg("predictionStatusId")
        )

        /**
         * The id is escaped before appending, e.g. p/1 gives
         * predictions/dravatia_menu_bottom_sheet/p%2F1, keeping the path at one id segment.
         */
        class DravatiaPredictionMenuSheetRoute(
            predictionStatusId: String
        ) : NavRoute.RouteBase("predictions/dravatia_menu_bottom_sheet/" + Uri.encode(predictionStatusId))
    }

    /** A position of the portfolio (its row opens it): what is held, and Sell. */
    object PositionSheet : NavRoute {
        /**
         * Six placeholders in a fixed order; a builder must supply its values in this same order,
         * since each segment is matched by position.
         */
        override val route = "predictions/portfolio/position/{positionId}/{eventId}/{contractId}/{side}/{shares}/{currentPrice}"
        override val routeSuffix = "prediction_position_bottom_sheet"
        override val arguments = listOf(
            navTruthArg("positionId"), navTruthArg("eventId"), navTruthArg("contractId"),
            navTruthArg("side"), navTruthArg("shares"), navTruthArg("currentPrice"),
        )

        /**
         * Each of the six values is Uri.encode-escaped and joined with /, e.g. (p1, e1, c1, yes,
         * 10, 0.5) gives predictions/portfolio/position/p1/e1/c1/yes/10/0.5; a value holding /
         * becomes %2F so the segment count stays six.
         */
        class PositionSheetRoute(positionId: String, eventId: String, contractId: String, side: String, shares: String, currentPrice: String) :
            NavRoute.RouteBase("predictions/portfolio/position/" + listOf(positionId, eventId, contractId, side, shares, currentPrice).joinToString("/") { Uri.encode(it) })
    }

    /** Selling a position: how many shares (edit), the sale to confirm (review), what was paid out (sold). */
    object SellPositionEdit : NavRoute {
        /**
         * The fifth placeholder is named maxShares where the neighbouring sell routes use shares,
         * so this screen reads its argument under that name.
         */
        override val route = "predictions/sell/edit/{positionId}/{eventId}/{contractId}/{side}/{maxShares}/{currentPrice}"
        override val routeSuffix = "sell_position_edit"
        override val arguments = listOf(
            navTruthArg("positionId"), navTruthArg("eventId"), navTruthArg("contractId"),
            navTruthArg("side"), navTruthArg("maxShares"), navTruthArg("currentPrice"),
        )

        /**
         * Built like PositionSheetRoute: escape each value, join with /, then prefix
         * predictions/sell/edit/; parameter order must match the pattern above.
         */
        class SellPositionEditRoute(positionId: String, eventId: String, contractId: String, side: String, maxShares: String, currentPrice: String) :
            NavRoute.RouteBase("predictions/sell/edit/" + listOf(positionId, eventId, contractId, side, maxShares, currentPrice).joinToString("/") { Uri.encode(it) })
    }

    object SellPositionReview : NavRoute {
        /**
         * Same layout as the position sheet, with shares as the fifth segment and currentPrice
         * last.
         */
        override val route = "predictions/sell/review/{positionId}/{eventId}/{contractId}/{side}/{shares}/{currentPrice}"
        override val routeSuffix = "sell_position_review"
        override val arguments = listOf(
            navTruthArg("positionId"), navTruthArg("eventId"), navTruthArg("contractId"),
            navTruthArg("side"), navTruthArg("shares"), navTruthArg("currentPrice"),
        )

        /**
         * Built like the other sell routes: escape each value, join with /, then prefix
         * predictions/sell/review/.
         */
        class SellPositionReviewRoute(positionId: String, eventId: String, contractId: String, side: String, shares: String, currentPrice: String) :
            NavRoute.RouteBase("predictions/sell/review/" + listOf(positionId, eventId, contractId, side, shares, currentPrice).joinToString("/") { Uri.encode(it) })
    }

    object PositionSoldSuccess : NavRoute {
        /**
         * Starts with orderId and has no currentPrice, so its six segments differ in order and
         * content from the review route; PositionSoldSuccessRoute follows this order.
         */
        override val route = "predictions/sell/sold/{orderId}/{positionId}/{eventId}/{contractId}/{side}/{shares}"
        override val routeSuffix = "position_sold_success"
        override val arguments = listOf(
            navTruthArg("orderId"), navTruthArg("positionId"), navTruthArg("eventId"),
            navTruthArg("contractId"), navTruthArg("side"), navTruthArg("shares"),
        )

        class PositionSoldSuccessRoute(orderId: String, positionId: String, eventId: String, contractId: String, side: String, shares: String) :
            NavRoute.RouteBase("predictions/sell/sold/" + listOf(orderId, positionId, eventId, contractId, side, shares).joinToString("/") { Uri.encode(it) })
    }

    /** The payment provider's card deposit for the user's login with it (or adding a card). */
    object CardDeposit : NavRoute {
        /**
         * These values travel as query parameters rather than path segments; the defaults in
         * arguments (empty name, false) apply when a parameter is absent from the path.
         */
        override val route = "predictions/funds/card_deposit?memberLoginName={memberLoginName}&isAddingCard={isAddingCard}"
        override val routeSuffix = "card_deposit"
        override val arguments = listOf(
            navTruthArg("memberLoginName") { defaultValue = "" },
            navTruthArg("isAddingCard") { type = NavType.BoolType; defaultValue = false },
        )

        /**
         * The login name is escaped so an & or = in it cannot split the query; the Boolean is
         * written as true or false for BoolType, e.g. (a&b, true) gives
         * ...memberLoginName=a%26b&isAddingCard=true.
         */
        class CardDepositRoute(memberLoginName: String, isAddingCard: Boolean) :
            NavRoute.RouteBase("predictions/funds/card_deposit?memberLoginName=" + Uri.encode(memberLoginName) + "&isAddingCard=" + isAddingCard)
    }

    /** The sheet a side's buy opens when the trading cash does not cover it (InsufficientFundsRoute builds the path). */
    object InsufficientFunds : NavRoute {
        /**
         * InsufficientFundsRoute fills these three placeholders in this same order.
         */
        override val route = "predictions/insufficient_funds/{eventId}/{contractId}/{position}"
        override val routeSuffix = "insufficient_funds_bottom_sheet"
        override val arguments = listOf(navTruthArg("eventId"), navTruthArg("contractId"), navTruthArg("position"))
    }

    /** The payment provider's onboarding, which a side's buy opens before the provider has the user onboarded (PredictionsEnableTradingRoute builds the path). */
    object EnableTrading : NavRoute {
        /**
         * Reuses the eventId/contractId/position layout of InsufficientFunds, so the same three
         * values fill either path.
         */
        override val route = "predictions/enable_trading/{eventId}/{contractId}/{position}"
        override val routeSuffix = "cdna_onboarding"
        override val arguments = listOf(navTruthArg("eventId"), navTruthArg("contractId"), navTruthArg("position"))
    }

    /** The payment provider's sign-in before a side's buy (PredictionsAuthRequiredRoute builds the path). */
    object AuthRequired : NavRoute {
        /**
         * Same three placeholders, in the same order, as InsufficientFunds and EnableTrading.
         */
        override val route = "predictions/auth_required/{eventId}/{contractId}/{position}"
        override val routeSuffix = "cdna_login"
        override val arguments = listOf(navTruthArg("eventId"), navTruthArg("contractId"), navTruthArg("position"))
    }
}
