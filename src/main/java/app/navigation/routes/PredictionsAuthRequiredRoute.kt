/*
 * A route that places event, contract and position as raw path segments; for example, "e1", "c2"
 * and "p" give "predictions/auth_required/e1/c2/p".
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

data class PredictionsAuthRequiredRoute(
    private val eventId: String,
    private val contractId: String,
    private val position: String
) : NavRoute.RouteBase("predictions/auth_required/$eventId/$contractId/$position")
