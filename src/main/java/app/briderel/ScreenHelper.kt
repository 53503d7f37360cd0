package app.briderel

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.BrideRelScreen as BrideRelRoute

/**
 * Registers the retruthed-by screen in the navigation graph.
 */
fun NavGraphBuilder.addRoute() {
    // The route type is aliased because the screen object has the same name.
    composable(BrideRelRoute) {
        BrideRelScreen.Route()
    }
}
