package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavGraphRoute
import app.navhost.routes.NavRoute

object PredictionsGraph : NavGraphRoute {
    override val route = "predictions"
    override val routeSuffix = "Predictions"

    /**
     * Opening the predictions graph lands on PredictionsMainScreen.
     */
    override val start: NavRoute = PredictionsMainScreen

    object PredictionsMainScreen : NavRoute {
        override val route = "predictions/main"
        override val routeSuffix = "predictions_main_screen"
    }

    object SytaToProfile : NavRoute {
        /**
         * Placeholder names must match the NavArgument names listed below.
         */
        override val route = "predictions_group/profile/{groupId}/{predictionCategory}/{predictionSubcategory}"
        override val routeSuffix = "prediction_group_profile"
        override val arguments = listOf(
            navTruthArg("groupId"),
            navTruthArg("predictionCategory"),
            navTruthArg("predictionSubcategory")
        )

        /**
         * A null category or subcategory becomes an empty segment, so the slash count always
         * matches the pattern; e.g. groupId "7" alone gives "predictions_group/profile/7//".
         */
        data class SytaToProfileRoute(
            val groupId: String,
            val predictionCategory: String? = null,
            val predictionSubcategory: String? = null
        ) : NavRoute.RouteBase(
            buildString {
                append("predictions_group/profile/")
                append(groupId)
                append("/")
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

        data object PredictionsPortfolioRoute : NavRoute.RouteBase(PredictionsPortfolio.route)
    }

    /** The order screen for a contract's side (PredictionOrderRoute builds the path). */
    object PredictionOrder : NavRoute {
        override val route = "predictions_order/{eventId}/{contractId}/{side}/{orderType}/{price}"
        override val routeSuffix = "predictions_order"
    }

    object PredictionEventDetails : NavRoute {
        override val route = "predictions_event_details/{eventId}"
        override val routeSuffix = "PredictionEventDetails"

        data class PredictionEventDetailsWithId(val eventId: String) : NavRoute.RouteBase("predictions_event_details/$eventId")
    }

    object RetruthedPredictionOverflowSheet : NavRoute {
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
         * URI-encoding keeps a slash or space in the id inside the single {predictionStatusId}
         * segment.
         */
        class DravatiaPredictionMenuSheetRoute(
            predictionStatusId: String
        ) : NavRoute.RouteBase("predictions/dravatia_menu_bottom_sheet/" + Uri.encode(predictionStatusId))
    }
}
