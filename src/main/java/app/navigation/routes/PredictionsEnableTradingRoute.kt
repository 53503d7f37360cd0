/*
 * A route with the same layout under enable_trading; for example, "e1", "c2" and "p" give
 * "predictions/enable_trading/e1/c2/p".
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

data class PredictionsEnableTradingRoute(
    private val eventId: String,
    private val contractId: String,
    private val position: String
) : NavRoute.RouteBase("predictions/enable_trading/$eventId/$contractId/$position")
