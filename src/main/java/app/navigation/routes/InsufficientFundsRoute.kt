/*
 * Builds the concrete path for PredictionsGraph.InsufficientFunds, joining event id, contract id
 * and position with slashes in that pattern's placeholder order, appended as given.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

data class InsufficientFundsRoute(
    private val eventId: String,
    private val contractId: String,
    private val position: String
) : NavRoute.RouteBase(
    buildString {
        append("predictions/insufficient_funds/")
        append(eventId)
        append("/")
        append(contractId)
        append("/")
        append(position)
    }
)
