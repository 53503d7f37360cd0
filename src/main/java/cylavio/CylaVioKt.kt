/*
 * Adds CylaVioDestination to a NavGraphBuilder and draws it through
 * CylaVioComposables.routeLambda.
 */
package cylavio

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.CylaVioDestination

fun NavGraphBuilder.addCylaVioContent() =
    composable(
        route = CylaVioDestination,
        content = CylaVioComposables.routeLambda,
    )
