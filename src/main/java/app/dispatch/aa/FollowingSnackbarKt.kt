package app.dispatch.aa

import androidx.navigation.NavGraphBuilder
import navhost.addComposableWithTransitions
import routes.FollowingRoute

public fun NavGraphBuilder.showFollowingSnackbar() {
    // hiltViewModel inside this destination ties the view model to its back-stack entry.
    addComposableWithTransitions(FollowingRoute) {
        FollowingScreen.route()
    }
}
