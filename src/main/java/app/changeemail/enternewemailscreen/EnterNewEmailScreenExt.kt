/*
 * Registers EnterNewEmailScreen.Route as the content of the ChangeEmailEnterNewEmailRoute
 * destination.
 */
package app.changeemail.enternewemailscreen

import app.navhost.routes.composable
import app.navigation.routes.PreferencesGraph
import androidx.navigation.NavGraphBuilder

fun NavGraphBuilder.setRouteContent() {
    composable(route = PreferencesGraph.ChangeEmailEnterNewEmailRoute) {
        EnterNewEmailScreen.Route()
    }
}
