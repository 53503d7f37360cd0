/*
 * Registers the Following route in a navigation graph, showing FollowingScreen's route with
 * transitions.
 */
package app.dispatch.aa

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.Following as FollowingRoute

public fun NavGraphBuilder.showFollowingSnackbar() {
    addComposableWithTransitions(FollowingRoute) {
        FollowingScreen.route()
    }
}
