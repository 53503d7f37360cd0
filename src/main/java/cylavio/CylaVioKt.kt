package cylavio

import androidx.navigation.NavGraphBuilder
import navhost.composable
import app.navigation.routes.CylaVioDestination

/**
 * Registers the route; its NavBackStackEntry is passed to routeLambda, which ignores it.
 */
fun NavGraphBuilder.addCylaVioContent() =
    composable(
        destination = CylaVioDestination,
        content = CylaVioComposables.routeLambda,
    )
