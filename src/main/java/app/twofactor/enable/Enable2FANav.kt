/*
 * Registers the two-factor set-up route on a navigation graph, rendering the set-up screen's
 * content there.
 */
package app.twofactor.enable

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.PreferencesGraph

fun NavGraphBuilder.addEnable2FARoute() {
    composable(
        route = PreferencesGraph.Enable2FAGraph.Enable2FASetUpRoute,
        content = { TwoFactorSetUpScreen.Content() },
    )
}
