/*
 * Builds the concrete path for PredictionsGraph.PredictionOrder in its placeholder order; with the
 * defaults, ("e1", "c1", "yes") gives predictions_order/e1/c1/yes/dollars/0, and only price is
 * Uri.encode-escaped.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute

data class PredictionOrderRoute(
    val eventId: String,
    val contractId: String,
    val side: String,
    val orderType: String = "dollars",
    val price: String = "0",
) : NavRoute.RouteBase(
    buildString {
        append("predictions_order/")
        append(eventId)
        append("/")
        append(contractId)
        append("/")
        append(side)
        append("/")
        append(orderType)
        append("/")
        append(Uri.encode(price))
    }
)
