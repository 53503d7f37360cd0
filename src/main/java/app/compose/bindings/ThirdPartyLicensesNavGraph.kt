/*
 * Registers the licences list destination, whose content renders ThirdPartyLicensesScreen.Route
 * with no arguments from the back stack.
 */
package app.compose.bindings

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PreferencesGraph

/**
 * Registers the third-party licences list destination.
 */
fun NavGraphBuilder.addListDestination() {
    addComposableWithTransitions(
        PreferencesGraph.ThirdPartyLicensesRoute,
        content = {
            ThirdPartyLicensesScreen.Route()
        },
    )
}
