/*
 * Registers the licence detail destination, passing the back-stack "licenseIndex" argument to the
 * detail screen as an index.
 */
package app.compose.bindings

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PreferencesGraph

/**
 * Registers the third-party licence detail destination.
 */
fun NavGraphBuilder.addDetailDestination() {
    // A missing or non-numeric "licenseIndex", such as "abc", falls back to 0.
    addComposableWithTransitions(
        PreferencesGraph.ThirdPartyLicenseDetailRoute,
        content = { backStackEntry ->
            val index = backStackEntry.arguments?.getString("licenseIndex")?.toIntOrNull() ?: 0
            ThirdPartyLicenseDetailScreen.Route(index)
        },
    )
}
