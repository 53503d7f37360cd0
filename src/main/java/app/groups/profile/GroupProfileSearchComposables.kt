/*
 * Holds the composable lambdas for the group profile search destination: an overlay that shows the
 * bottom navigation with no content, and a content lambda that shows the search screen route.
 */
package app.groups.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.navigation.TruthBottomNav

object GroupProfileSearchComposables {

    @Composable
    private fun showSearchOverlay() {
        TruthBottomNav(
            content = null
        )
    }

    val overlayLambda: @Composable () -> Unit = {
        this.showSearchOverlay()
    }

    val contentLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { innerPadding, navBackStackEntry ->
        this.showAnimatedSearchContent(innerPadding, navBackStackEntry)
    }

    @Composable
    private fun showAnimatedSearchContent(innerPadding: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Both parameters go unused, because the screen route takes no arguments.
        GroupProfileSearchScreen.Route()
    }
}
