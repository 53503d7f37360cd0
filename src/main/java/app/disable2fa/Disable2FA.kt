/*
 * Registers the disable-2FA route in the preferences graph, rendering Disable2FAScreen.Route as
 * its content.
 */
package app.disable2fa

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.PreferencesGraph

fun NavGraphBuilder.applyDefaults() {
    composable(
        route = PreferencesGraph.Disable2FARoute,
        content = { Disable2FAScreen.Route() }
    )
}
